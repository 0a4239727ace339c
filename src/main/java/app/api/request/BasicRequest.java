package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Single request through b with an uncast HashMap; ParamMapRequest.paramSecond casts to Map, which
 * may select a different overload.
 */
public class BasicRequest<T> extends RequestExecutor {
    public void basicFirst(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().b(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
