/*
 * Stateless community-detail wrappers. Each of the eight methods builds one request on the API
 * from ApiClient.getInstance() with the caller's params and passes it to the inherited execute.
 * None branches on params or flags, so the methods differ only in the endpoint called. Calls share
 * no state and may be made in any order.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Community detail requests; each method calls the API method of its name.
 */
public class FeedRequest<T> extends RequestExecutor {
    public void getApplyJoin(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        // execute takes the callback before lifecycle, the reverse of this signature; isShowLoading
        // and isCancelable keep their order, so swapping them compiles but changes behavior.
        this.execute(context, ApiClient.getInstance().getApi().getApplyJoin(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void cancelAppreciate(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // cancelAppreciate is also called by LikeRequest.cancelAppreciate, so both send the same request.
        this.execute(context, ApiClient.getInstance().getApi().cancelAppreciate(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * The map is handed over as the same object, so what the caller put in it is what is sent; no
     * defaults are added here.
     */
    public void updateNotice(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().updateNotice(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * isShowLoading and isCancelable are forwarded as given, so the caller decides both for this
     * request.
     */
    public void getCommunityDetail(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getCommunityDetail(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * communityToTop has the same shape as its neighbours; only the API method differs.
     */
    public void communityToTop(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().communityToTop(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * cancelCommunity forwards params without checking them, so an empty or incomplete map still
     * reaches the API method.
     */
    public void cancelCommunity(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().cancelCommunity(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void signOutCommunity(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        // The API method is SignOutCommunity with a capital S, unlike this wrapper's name; the
        // call must keep that spelling.
        this.execute(context, ApiClient.getInstance().getApi().SignOutCommunity(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void userAppreciate(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // userAppreciate is also called by LikeRequest.userAppreciate.
        this.execute(context, ApiClient.getInstance().getApi().userAppreciate(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
