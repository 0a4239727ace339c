package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class FollowPresenter extends BasePresenter<AttentionView> {

    /**
     * cancelAttitude takes an extra int type ahead of the two flags.
     */
    public abstract void cancelAttitude(HashMap<String,String> map, int type, boolean isShowLoading, boolean isCancelable);
    public abstract void loadAttentionNews(HashMap<String,String> map,boolean isShowLoading, boolean isCancelable);
    /**
     * appreciateNews/despiseNews and followAuthor/unfollowAuthor are separate requests with identical
     * signatures. All results go to the attached AttentionView.
     */
    public abstract void appreciateNews(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void loadAttentionAuthors(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);

    public abstract void addReadCount(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void followAuthor(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void unfollowAuthor(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void despiseNews(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
