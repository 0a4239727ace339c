/*
 * Stateless wrappers for label, draft, news and upload calls. Each builds one request on the API
 * from ApiClient.getInstance() and hands it to the inherited execute. getLabels casts params to
 * raw Map, the three form calls pass the HashMap typed, and uploadPictures sends a file part
 * before params. Nothing here reads or validates the inputs.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Form and multipart requests.
 */
public class MultipartFormRequest<T> extends RequestExecutor {
    public void getLabels(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().getLabels((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * getLabels casts to raw Map, but updateDraft, like getNewsDetail and postNews, passes the
     * HashMap typed, so a different overload rule applies to each.
     */
    public void updateDraft(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().updateDraft(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * getNewsDetail sends the caller's map as is; the caller must supply every key the endpoint
     * needs.
     */
    public void getNewsDetail(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getNewsDetail(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * postNews builds a new request on each call, so calling it twice sends two posts.
     */
    public void postNews(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().postNews(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void uploadPictures(Context context, MultipartBody.Part file, HashMap<String, String> params,
                                boolean isShowLoading, boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        // Sends one file part with String params through uploadPictures; CommunityRequest, CommentRequest and
        // AvatarUploadRequest make the same call.
        this.execute(context, ApiClient.getInstance().getApi().uploadPictures(file, params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
