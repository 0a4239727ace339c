/*
 * Two stateless wrappers over the API from ApiClient.getInstance(). Each sends the caller's params
 * to one endpoint and hands the request to the inherited execute with the callback moved ahead of
 * lifecycle.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Two plus-V requests, wrapping requestplusv and getAuthorplusvstatus; neither reads nor changes params.
 */
public class ItemQueryRequest<T> extends RequestExecutor {
    public void requestplusv(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().requestplusv(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * getAuthorplusvstatus has the same shape as requestplusv; only the called API method differs,
     * and the flags are forwarded as given.
     */
    public void getAuthorplusvstatus(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getAuthorplusvstatus(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
