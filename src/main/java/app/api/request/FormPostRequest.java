/*
 * Four stateless form-post wrappers. Each builds its request from the singleton ApiClient's API
 * and passes it to the inherited execute, with no branching. The calls share no state, so they may
 * be made in any order.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Four form posts, one per API method: batchDeleteNotify, personalMessage, eliminateRemindFansFollows and remindStatusMessage. Params pass through unchanged.
 */
public class FormPostRequest<T> extends RequestExecutor {
    public void batchDeleteNotify(Context context, HashMap<String, String> params, boolean isShowLoading,
                              boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                              ResponseCallback callback) {
        // The two booleans are positional in execute, so swapping isShowLoading and isCancelable
        // still compiles but changes behavior. The callback goes before lifecycle.
        this.execute(context, ApiClient.getInstance().getApi().batchDeleteNotify(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * personalMessage follows the same argument reordering as batchDeleteNotify: the callback
     * moves ahead of lifecycle, and the flags go last.
     */
    public void personalMessage(Context context, HashMap<String, String> params, boolean isShowLoading,
                               boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                               ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().personalMessage(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * eliminateRemindFansFollows passes the caller's map as is; any key the endpoint needs must
     * already be in it.
     */
    public void eliminateRemindFansFollows(Context context, HashMap<String, String> params, boolean isShowLoading,
                              boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                              ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().eliminateRemindFansFollows(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * remindStatusMessage builds a fresh request on each call from ApiClient.getInstance(), so
     * repeated calls send repeated requests.
     */
    public void remindStatusMessage(Context context, HashMap<String, String> params, boolean isShowLoading,
                               boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                               ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().remindStatusMessage(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
