/*
 * Declares eight request methods for a community details screen, bound to CommunityDetailsView,
 * for subclasses to implement. Every method takes a String-to-String parameter map plus the two
 * display flags isShowLoading and isShowFileView.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class CommunityDetailsPresenter extends BasePresenter<CommunityDetailsView> {
    public abstract void requestCommunityDetails(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCancelCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestUserAppreciate(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCancelAppreciate(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    /**
     * This method has the same name and signature as the one in FindCommunityPresenter, and both
     * matching views declare an onJoinApplied callback taking a SimpleBean.
     */
    public abstract void requestApplyJoin(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    /**
     * Pinning and leaving are separate requests, and the view has distinct onCommunityPinned and
     * onCommunityLeft callbacks for them.
     */
    public abstract void requestCommunityToTop(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestSignOutCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestUpdateNotice(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
