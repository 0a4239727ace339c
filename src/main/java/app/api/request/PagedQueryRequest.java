/*
 * Two stateless wrappers. Each forwards the caller's params to one API method from
 * ApiClient.getInstance() and passes the request to the inherited execute, with the callback
 * before lifecycle.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Two promotion requests, wrapping getPromotionList and removeExtension respectively.
 */
public class PagedQueryRequest<T> extends RequestExecutor {
    public void getPromotionList(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getPromotionList(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * removeExtension sends the map as given; an empty map is still sent, since nothing here
     * checks it.
     */
    public void removeExtension(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().removeExtension(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
