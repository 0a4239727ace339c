package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

/**
 * All eight requests share one signature: string-keyed parameters plus the same two flags,
 * isShowLoading and isShowFileView.
 */
public abstract class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsView> {
    public abstract void requestCommunityDetails(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCommunityInfo(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestJoinCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestLeaveCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestLikeCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    /**
     * Deleting and leaving are separate requests, and the view has distinct onCommunityDeleted and
     * onCommunityLeft callbacks for them.
     */
    public abstract void requestDeleteCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestShareCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestReportCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
