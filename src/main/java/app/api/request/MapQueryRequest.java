/*
 * Two stateless binding wrappers. Each sends the caller's map unchanged to one API method from
 * ApiClient.getInstance() and hands the request to the inherited execute, with the callback ahead
 * of lifecycle.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Two binding requests that differ only in the API method they call.
 */
public class MapQueryRequest<T> extends RequestExecutor {
    /**
     * bindingthird passes the HashMap typed, with no raw Map cast, unlike the binding-related
     * calls in CountQueryRequest.
     */
    public void bindingthird(Context context, HashMap<String, String> params, boolean isShowLoading,
                        boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                        ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().bindingthird(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void cancelbinding(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // Same shape as bindingthird but calls cancelbinding.
        this.execute(context, ApiClient.getInstance().getApi().cancelbinding(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
