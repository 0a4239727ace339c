package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Enterprise authentication requests: a plain form call through enterpriseAuthentication and a file upload through uploadPictures.
 */
public class AvatarUploadRequest<T> extends RequestExecutor {
    public void enterpriseAuthentication(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().enterpriseAuthentication(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void uploadPictures(Context context, MultipartBody.Part file, HashMap<String, String> params,
                             boolean isShowLoading, boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                             ResponseCallback callback) {
        // The file part and params go to uploadPictures in that order; CommentRequest and CommunityRequest make
        // the same call.
        this.execute(context, ApiClient.getInstance().getApi().uploadPictures(file, params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
