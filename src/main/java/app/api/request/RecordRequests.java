/*
 * Forwards news-related calls and banner and label lookups to the shared api. Each method passes
 * the returned Observable to the inherited execute, with the callback placed before the
 * transformer. Only getLabels casts its param to a raw Map; the rest hand over the String-valued
 * map as typed. cancelAttitude is the one method that chooses between two endpoints, using its int
 * type.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

public class RecordRequests<T> extends RequestExecutor {

    /**
     * The reverse endpoint, newsCancelPutAppreciate, is reached through cancelAttitude with type
     * 1, not through a method of its own.
     */
    public void newsPutAppreciate(Context context, HashMap<String, String> param, boolean isShowLoading,
                                 boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().newsPutAppreciate(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void getBanner(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                  ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getBanner(param), callback, transformer, isShowLoading, isCancelable);
    }


    public void getLabels(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // The raw cast is unchecked, so the same map object reaches getLabels with its String
        // values, just as in FavoriteRequests.getLabels.
        execute(context, ApiClient.getInstance().getApi().getLabels((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

    public void getNewsList(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                               ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getNewsList(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * putDespiseCount and putReadCount share the argument order of the other methods, and param
     * goes through unchanged.
     */
    public void putDespiseCount(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                 ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().putDespiseCount(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void putReadCount(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().putReadCount(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * type sits between param and isShowLoading, unlike every other method here, so callers must
     * pass it in that position. For example, cancelAttitude(ctx, p, 1, true, false, t, cb) reaches
     * newsCancelPutAppreciate, while passing 2 reaches newsdeleteattitude.
     */
    public void cancelAttitude(Context context, HashMap<String, String> param, int type, boolean isShowLoading,
                                 boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // Only a type of exactly 1 takes this endpoint. Every other value, including 0 and
        // negatives, falls to newsdeleteattitude.
        if (type == 1) {
            execute(context, ApiClient.getInstance().getApi().newsCancelPutAppreciate(param), callback, transformer, isShowLoading, isCancelable);
        } else {
            execute(context, ApiClient.getInstance().getApi().newsdeleteattitude(param), callback, transformer, isShowLoading, isCancelable);
        }
    }
}
