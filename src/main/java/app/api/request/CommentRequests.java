package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Cancel follow, follow and author info each map to one api method with param unchanged. Every call goes
 * through execute, which receives the callback before the transformer.
 */
public class CommentRequests<T> extends RequestExecutor {

    public void putCancelFollow(Context context, HashMap<String, String> param, boolean isShowLoading,
                                  boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().putCancelFollow(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void postFollow(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                   ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().postFollow(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * Author info takes the same param shape and flags as the follow calls.
     */
    public void getAuthorInfo(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                 ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getAuthorInfo(param), callback, transformer, isShowLoading, isCancelable);
    }
}
