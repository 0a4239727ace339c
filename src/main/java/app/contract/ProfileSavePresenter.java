package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class ProfileSavePresenter extends BasePresenter<LabelsView> {

    /**
     * loadLabels takes String values, while saveLabels takes Object values in its map.
     */
    public abstract void loadLabels(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void saveLabels(HashMap<String, Object> map, boolean isShowLoading, boolean isCancelable);
}
