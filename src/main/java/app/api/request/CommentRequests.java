package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Thread, replies and count each map to one api method with param unchanged. Every call goes
 * through execute, which receives the callback before the transformer.
 */
public class CommentRequests<T> extends RequestExecutor {

    public void loadCommentThread(Context context, HashMap<String, String> param, boolean useCommonParam,
                                  boolean loading, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().putCancelFollow(param), callback, transformer, useCommonParam, loading);
    }

    public void loadCommentReplies(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                                   ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().postFollow(param), callback, transformer, useCommonParam, loading);
    }

    /**
     * Count takes the same param shape and flags as the list calls.
     */
    public void loadCommentCount(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                                 ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getAuthorInfo(param), callback, transformer, useCommonParam, loading);
    }
}
