package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Contract for news publish operations
 */

public abstract class NewsPublishPresenter extends BasePresenter<NewsPublishView> {

    /**
     * Covers labels, picture upload, detail load, update and publish. Each request reports to
     * NewsPublishView.
     */
    public abstract void loadLabels(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    /**
     * The picture part is passed separately from the String parameter map.
     */
    public abstract void uploadPicture(MultipartBody.Part body, HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void loadNewsDetail(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void updateNews(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void publishNews(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
