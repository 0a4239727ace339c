/*
 * Fetches wallet data through the shared api, passing the caller's String-valued param without a
 * cast and giving execute the callback ahead of the transformer.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class TagRequests<T> extends RequestExecutor {

    /**
     * The api instance is fetched from ApiClient on every call. param reaches getMywalletData unchanged.
     */
    public void getMywalletData(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                         ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // The two boolean flags go to execute in the same order in which this method receives
        // them.
        execute(context, ApiClient.getInstance().getApi().getMywalletData(param), callback, transformer, isShowLoading, isCancelable);
    }

}
