/*
 * Declares one request, for labels, as the presenter contract of HomeView.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class HomePresenter extends BasePresenter<HomeView> {
    public abstract void requestLabels(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
}
