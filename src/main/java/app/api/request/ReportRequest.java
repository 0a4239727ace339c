package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Single report request; the cast selects h's Map overload, while FormPostRequest.postFormThird
 * passes an uncast HashMap to h.
 */
public class ReportRequest<T> extends RequestExecutor {
    public void reportFirst(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, f.b.q<T, T> lifecycle,
                            ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().h((Map) params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
