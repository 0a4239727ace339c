package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Form and multipart requests; multiFirst and multiFourth both target k and differ only in the
 * cast.
 */
public class MultipartFormRequest<T> extends RequestExecutor {
    public void multiFirst(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().k((Map) params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void multiSecond(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, f.b.q<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().A(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void multiThird(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().l0(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void multiFourth(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, f.b.q<T, T> lifecycle,
                            ResponseCallback callback) {
        // Without the Map cast, Java picks the most specific overload for a HashMap argument, so
        // this can reach a different k than multiFirst does.
        this.execute(context, ApiClient.getInstance().getApi().k(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void uploadMultipart(Context context, MultipartBody.Part file, HashMap<String, String> params,
                                boolean showCallback, boolean saveOnFailure, f.b.q<T, T> lifecycle,
                                ResponseCallback callback) {
        // Sends one file part with String params through b; CommunityRequest, CommentRequest and
        // AvatarUploadRequest make the same call.
        this.execute(context, ApiClient.getInstance().getApi().b(file, params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
