/*
 * Its single request, loadLabelList, targets LabelsLoadView, which has separate callbacks for
 * labels and for an empty result.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class LabelPresenter extends BasePresenter<LabelsLoadView> {

    public abstract void loadLabelList(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
