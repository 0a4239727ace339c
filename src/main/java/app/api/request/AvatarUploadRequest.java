package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Avatar requests: a plain form call through q0 and a file upload through b.
 */
public class AvatarUploadRequest<T> extends RequestExecutor {
    public void avatarFirst(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, f.b.q<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().q0(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void uploadAvatar(Context context, MultipartBody.Part file, HashMap<String, String> params,
                             boolean showCallback, boolean saveOnFailure, f.b.q<T, T> lifecycle,
                             ResponseCallback callback) {
        // The file part and params go to b in that order; CommentRequest and CommunityRequest make
        // the same call.
        this.execute(context, ApiClient.getInstance().getApi().b(file, params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
