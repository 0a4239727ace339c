/*
 * Attention-feed wrappers over the API from ApiClient.getInstance(). Every method but one builds a
 * single request from the caller's params and passes it to the inherited execute. cancelAttitude
 * also takes an int type and always sends exactly one of two requests. The class holds no fields,
 * so each call stands alone.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Attention-feed requests. Each method forwards to the API method of its name, except cancelAttitude, which
 * picks one by type.
 */
public class ListQueryRequest<T> extends RequestExecutor {
    /**
     * newsPutAppreciate has no type switch. The matching removal goes through cancelAttitude,
     * which reaches newsCancelPutAppreciate only when type is 1.
     */
    public void newsPutAppreciate(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().newsPutAppreciate(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * putCancelFollow and postFollow are separate endpoints; each wrapper calls only its own.
     */
    public void putCancelFollow(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().putCancelFollow(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void postFollow(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().postFollow(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * getAuthorList forwards the map unchanged, so any paging values must be set by the caller.
     */
    public void getAuthorList(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getAuthorList(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * getOriginalNewsList is a plain forward; its flags go to execute last, in arrival order.
     */
    public void getOriginalNewsList(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getOriginalNewsList(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * putDespiseCount and putReadCount differ only in the API method called.
     */
    public void putDespiseCount(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().putDespiseCount(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void putReadCount(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().putReadCount(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * type picks the endpoint: 1 calls newsCancelPutAppreciate, and any other value, including 0 and negatives, calls
     * newsdeleteattitude, so an unknown type never fails locally.
     */
    public void cancelAttitude(Context context, HashMap<String, String> params, int type,
                           boolean isShowLoading, boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // Compare CommunityRequest.payCallback, where values other than 1 and 2 send nothing.
        if (type == 1) {
            this.execute(context, ApiClient.getInstance().getApi().newsCancelPutAppreciate(params), callback, lifecycle,
                    isShowLoading, isCancelable);
        } else {
            // This branch has no condition, so execute runs exactly once per cancelAttitude call,
            // whatever the type.
            this.execute(context, ApiClient.getInstance().getApi().newsdeleteattitude(params), callback, lifecycle,
                    isShowLoading, isCancelable);
        }
    }
}
