package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Three count queries; countFirst makes the same call as paramFirst and favoriteFirst.
 */
public class CountQueryRequest<T> extends RequestExecutor {
    public void countFirst(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().j((Map) params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void countSecond(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, f.b.q<T, T> lifecycle,
                            ResponseCallback callback) {
        // The cast selects a's Map overload; MultipartUploadRequest calls a with a file part and
        // params instead.
        this.execute(context, ApiClient.getInstance().getApi().a((Map) params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void countThird(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        // s0 takes the HashMap as is, with no cast.
        this.execute(context, ApiClient.getInstance().getApi().s0(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
