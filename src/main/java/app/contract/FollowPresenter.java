package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class FollowPresenter extends BasePresenter<AttentionView> {

    /**
     * Two loadAttention overloads exist: one takes an extra int type, and the other omits it.
     */
    public abstract void loadAttention(HashMap<String,String> map, int type, boolean isShowLoading, boolean isCancelable);
    public abstract void loadAttention(HashMap<String,String> map,boolean isShowLoading, boolean isCancelable);
    /**
     * follow/unfollow and followAuthor/unfollowAuthor are separate requests with identical
     * signatures. All results go to the attached AttentionView.
     */
    public abstract void follow(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void unfollow(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);

    public abstract void cancelAttention(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void followAuthor(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void unfollowAuthor(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void blockAuthor(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
