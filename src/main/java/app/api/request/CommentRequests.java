package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import f.b.q;

import java.util.HashMap;

/**
 * Thread, replies and count each map to one api method with param unchanged. Every call goes
 * through execute, which receives the callback before the transformer.
 */
public class CommentRequests<T> extends RequestExecutor {

    public void loadCommentThread(Context context, HashMap<String, String> param, boolean useCommonParam,
                                  boolean loading, q<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getCommentThread(param), callback, transformer, useCommonParam, loading);
    }

    public void loadCommentReplies(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                                   q<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getCommentReplies(param), callback, transformer, useCommonParam, loading);
    }

    /**
     * Count takes the same param shape and flags as the list calls.
     */
    public void loadCommentCount(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                                 q<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getCommentCount(param), callback, transformer, useCommonParam, loading);
    }
}
