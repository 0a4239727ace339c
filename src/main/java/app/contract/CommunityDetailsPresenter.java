package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

/**
 * All eight requests share one signature: string-keyed parameters plus the same two flags,
 * isShowLoading and isShowFileView.
 */
public abstract class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsView> {
    public abstract void requestCommunityComment(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCommunityFollow(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCommunityDelete(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCommunityJoin(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCommunityList(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    /**
     * Deleting and leaving are separate requests, and the view has distinct onCommunityDeleted and
     * onCommunityLeft callbacks for them.
     */
    public abstract void requestCommunityShare(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCommunityReport(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCommunityLike(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
