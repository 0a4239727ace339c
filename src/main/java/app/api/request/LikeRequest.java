/*
 * Stateless dynamic-list wrappers. All four methods forward params unchanged to one API method
 * each and pass the result to the inherited execute. Because cancelAppreciate and userAppreciate
 * call the same API methods as the FeedRequest wrappers, a change to either endpoint affects both
 * classes.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Dynamic requests wrapping cancelAppreciate, getHistoryDynamic, removedynamic and userAppreciate; cancelAppreciate and userAppreciate share their endpoints with
 * FeedRequest.cancelAppreciate and FeedRequest.userAppreciate.
 */
public class LikeRequest<T> extends RequestExecutor {
    public void cancelAppreciate(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().cancelAppreciate(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * getHistoryDynamic adds nothing to params, so any paging keys must come from the caller.
     */
    public void getHistoryDynamic(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getHistoryDynamic(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * removedynamic sends whatever the map holds, with no check for empty or missing keys before
     * the request is built.
     */
    public void removedynamic(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().removedynamic(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void userAppreciate(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().userAppreciate(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
