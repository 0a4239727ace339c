/*
 * Uploads a multipart part together with form fields, and requests authentication; both hand an
 * api Observable to the inherited execute.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class UploadRequests<T> extends RequestExecutor {

    public void uploadPictures(Context context, MultipartBody.Part part, HashMap<String, String> param, boolean isShowLoading,
                           boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // part comes before param in the api call, matching the argument order here, and param is
        // not cast.
        execute(context, ApiClient.getInstance().getApi().uploadPictures(part, param), callback, transformer, isShowLoading, isCancelable);
    }

    public void getAuthentication(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                           ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // Only this method casts param to a raw Map. The cast is unchecked and passes on the same
        // map.
        execute(context, ApiClient.getInstance().getApi().getAuthentication((Map) param), callback, transformer, isShowLoading, isCancelable);
    }
}
