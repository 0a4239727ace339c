/*
 * One stateless wrapper: updatename receives the caller's map cast to raw Map, which binds the
 * call to the Map-typed API method, and the inherited execute runs the request with the callback,
 * lifecycle and both flags.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Single request through updatename.
 */
public class ReportRequest<T> extends RequestExecutor {
    public void updatename(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().updatename((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
