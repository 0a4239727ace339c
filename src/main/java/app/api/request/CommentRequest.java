/*
 * Three stateless wrappers over the API from ApiClient.getInstance(). Each builds one request from
 * the caller's params, plus a file part for the upload, and passes it to the inherited execute.
 * None reads, checks or changes params, so the caller must fill every key the endpoint needs. The
 * class keeps no fields, so calls are independent and need no order.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Create-group requests: a file upload through uploadPictures, plus getLableList and createGroup for plain params.
 */
public class CommentRequest<T> extends RequestExecutor {
    public void uploadPictures(Context context, MultipartBody.Part file, HashMap<String, String> params,
                              boolean isShowLoading, boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                              ResponseCallback callback) {
        // Same call as AvatarUploadRequest.uploadPictures and CommunityRequest.uploadPictures. The caller must build the part, since
        // nothing here reads or checks it.
        this.execute(context, ApiClient.getInstance().getApi().uploadPictures(file, params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * The API method is spelled getLableList, so the call must keep that spelling even if this
     * wrapper is renamed.
     */
    public void getLableList(Context context, HashMap<String, String> params, boolean isShowLoading,
                              boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                              ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getLableList(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * createGroup forwards params as given; callback and lifecycle are reordered here to match
     * execute.
     */
    public void createGroup(Context context, HashMap<String, String> params, boolean isShowLoading,
                             boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                             ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().createGroup(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
