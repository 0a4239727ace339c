/*
 * One stateless wrapper: getRedeemRecord on the API from ApiClient.getInstance() builds the
 * request, and the inherited execute receives it with the callback moved ahead of the lifecycle
 * transformer.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Single request wrapping getRedeemRecord; params, flags and lifecycle pass through unchanged to execute.
 */
public class TagRequest<T> extends RequestExecutor {
    public void getRedeemRecord(Context context, HashMap<String, String> params, boolean isShowLoading,
                         boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                         ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getRedeemRecord(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
