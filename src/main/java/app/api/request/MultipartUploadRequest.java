package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Sends one file part plus params through the API method uploadFile; params here are typed Object, not
 * String.
 */
public class MultipartUploadRequest<T> extends RequestExecutor {
    public void uploadFile(Context context, MultipartBody.Part file,
                                HashMap<String, Object> params, boolean isShowLoading,
                                boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        // execute takes the callback before lifecycle, the reverse of this method's parameters.
        this.execute(context, ApiClient.getInstance().getApi().uploadFile(file, params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
