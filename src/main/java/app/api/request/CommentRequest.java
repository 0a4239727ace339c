package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Comment requests: a file upload through b, plus t0 and s for plain params.
 */
public class CommentRequest<T> extends RequestExecutor {
    public void uploadComment(Context context, MultipartBody.Part file, HashMap<String, String> params,
                              boolean showCallback, boolean saveOnFailure, f.b.q<T, T> lifecycle,
                              ResponseCallback callback) {
        // Same call as uploadAvatar and uploadCommunity. The caller must build the part, since
        // nothing here reads or checks it.
        this.execute(context, ApiClient.getInstance().getApi().b(file, params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void commentSecond(Context context, HashMap<String, String> params, boolean showCallback,
                              boolean saveOnFailure, f.b.q<T, T> lifecycle,
                              ResponseCallback callback) {
        // The callback precedes lifecycle in execute, and the two booleans keep their order.
        this.execute(context, ApiClient.getInstance().getApi().t0(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void commentFirst(Context context, HashMap<String, String> params, boolean showCallback,
                             boolean saveOnFailure, f.b.q<T, T> lifecycle,
                             ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().s(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
