/*
 * Runs community detail calls: loading details, applying to join, leaving, dissolving, pinning to
 * top, updating the notice, and liking or unliking, each through the same FeedRequest. Every
 * method follows one path: cast the view to CommunityDetailsView to get its transformer, pass the
 * stored Context, caller params and dialog flags to the matching request method, and in onNext
 * cast the reply and call one view method if the view is still attached. Only the details load
 * returns a CommunityDetailsBean; the seven other calls report a SimpleBean. No method reports an
 * error to the view.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.FeedRequest;
import app.contract.CommunityDetailsPresenter;
import app.contract.CommunityDetailsView;

import com.ixleto.preread.bean.CommunityDetailsBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for community operations.
 */
public class CommunityPresenter extends CommunityDetailsPresenter {
    public Context context;
    /**
     * One FeedRequest serves all eight methods for the presenter's whole life.
     */
    public FeedRequest api = new FeedRequest<>();

    public CommunityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void requestApplyJoin(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Reading the transformer needs an attached view; with none, provideTransformer is called
        // on null and throws NullPointerException before any request is made.
        api.getApplyJoin(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // Delivery is skipped if the view detached while the request was running.
                        if (getView() != null) {
                            getView().onJoinApplied((SimpleBean) response);
                        }
                    }

                    // A failed join request is ignored, so the view gets no signal about it.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses cancelAppreciate. The response must cast to SimpleBean.
     */
    @Override
    public void requestCancelAppreciate(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // This unlike call reports to onPostUnliked; it is the counterpart of
        // requestUserAppreciate below, which reports to onPostLiked.
        api.cancelAppreciate(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onPostUnliked((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses updateNotice. The response must cast to SimpleBean.
     */
    @Override
    public void requestUpdateNotice(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Whatever fields updateNotice needs must already be in params; nothing here adds or
        // validates them.
        api.updateNotice(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onNoticeUpdated((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void requestCommunityDetails(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The only method in this class whose reply is not a SimpleBean: it is cast to
        // CommunityDetailsBean and shown through showCommunityDetails.
        api.getCommunityDetail(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().showCommunityDetails((CommunityDetailsBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses communityToTop. The response must cast to SimpleBean.
     */
    @Override
    public void requestCommunityToTop(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Pinning reports to onCommunityPinned; a reply of another type would throw
        // ClassCastException inside onNext.
        api.communityToTop(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onCommunityPinned((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses cancelCommunity. The response must cast to SimpleBean.
     */
    @Override
    public void requestCancelCommunity(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // cancelCommunity and signOutCommunity below report to different view methods,
        // onCommunityDissolved and onCommunityLeft, so swapping the request calls would send
        // results to the wrong handler.
        api.cancelCommunity(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onCommunityDissolved((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses signOutCommunity. The response must cast to SimpleBean.
     */
    @Override
    public void requestSignOutCommunity(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        api.signOutCommunity(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onCommunityLeft((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses userAppreciate. The response must cast to SimpleBean.
     */
    @Override
    public void requestUserAppreciate(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Same path as requestCancelAppreciate but through userAppreciate; the two share nothing
        // beyond api and context.
        api.userAppreciate(context, params, isShowDialog, isCancelable,
                ((CommunityDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onPostLiked((SimpleBean) response);
                        }
                    }

                    // As in every method here, the error is dropped.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
