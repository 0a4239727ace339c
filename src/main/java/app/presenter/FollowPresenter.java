/*
 * Sends follow and reaction requests, namely following or unfollowing an author, appreciating or
 * despising news, adding a read count and cancelling an attitude, and loads the followed authors
 * and news lists, all through one ListQueryRequest. Each method reads the transformer from the
 * view cast to AttentionView, forwards the stored Context, caller params and dialog flags, and in
 * onNext casts the reply and calls one view method when a view is attached. The class extends
 * app.contract.FollowPresenter by its full name because its own simple name is FollowPresenter.
 * Errors give the view no callback.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.ListQueryRequest;
import app.contract.AttentionView;

import com.ixleto.preread.bean.AttentionAuthorBean;
import com.ixleto.preread.bean.AttentionNewsBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for following authors and news.
 */
public class FollowPresenter extends app.contract.FollowPresenter {
    public Context context;
    public ListQueryRequest api = new ListQueryRequest<>();

    public FollowPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void appreciateNews(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The view must be attached here: the cast and the provideTransformer call run before the
        // request, and a null view throws NullPointerException.
        api.newsPutAppreciate(context, params, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // A view that detached while waiting gets nothing; the reply is discarded.
                        if (getView() != null) {
                            getView().onNewsAppreciated((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses putCancelFollow. The response must be a SimpleBean.
     */
    @Override
    public void unfollowAuthor(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Unfollowing returns only a SimpleBean, while followAuthor below returns a FollowBean, so
        // the two replies go to separate view handlers.
        api.putCancelFollow(context, params, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onAuthorUnfollowed((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void followAuthor(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Following posts through postFollow, and the reply is cast to FollowBean for
        // onAuthorFollowed.
        api.postFollow(context, params, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onAuthorFollowed((FollowBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void loadAttentionAuthors(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Loads followed authors; the reply is cast to AttentionAuthorBean.
        api.getAuthorList(context, params, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onAttentionAuthors((AttentionAuthorBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void loadAttentionNews(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The followed news list comes from getOriginalNewsList and is cast to AttentionNewsBean.
        api.getOriginalNewsList(context, params, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onAttentionNews((AttentionNewsBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses putDespiseCount and expects a SimpleBean back.
     */
    @Override
    public void despiseNews(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Like appreciateNews, this reports a SimpleBean, but to onNewsDespised, so each reaction
        // has its own view handler.
        api.putDespiseCount(context, params, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onNewsDespised((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses putReadCount and expects a SimpleBean back.
     */
    @Override
    public void addReadCount(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Read counting reports through onReadCountAdded; if the view is gone, the request still
        // runs and its reply is discarded.
        api.putReadCount(context, params, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onReadCountAdded((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * type is passed unchanged to cancelAttitude. This method applies no range check to it.
     */
    @Override
    public void cancelAttitude(HashMap<String, String> params, int type, boolean isShowDialog, boolean isCancelable) {
        // The result is reported through onAttitudeCancelled whatever value type had.
        api.cancelAttitude(context, params, type, isShowDialog, isCancelable,
                ((AttentionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onAttitudeCancelled((SimpleBean) response);
                        }
                    }

                    // Like every onError in this class, this handler does nothing.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
