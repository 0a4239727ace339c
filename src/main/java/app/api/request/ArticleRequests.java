/*
 * Forwards follow-related requests to the shared api object from ApiClient, one endpoint per
 * method. Each resulting Observable goes to the inherited execute together with the caller's
 * callback, transformer and two boolean flags. Every method reorders its last two arguments:
 * callers pass the transformer before the callback, but execute receives the callback first. No
 * state is kept between calls, and the api is looked up again each time.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Every method wraps one api call in execute. The type argument is read only by getFollowOrFansList.
 */
public class ArticleRequests<T> extends RequestExecutor {

    /**
     * type is an int selector rather than a boolean, so callers must pass exactly 1 to reach
     * getFollowList. The branch only picks which Observable is built, and both arms share the same
     * execute call shape.
     */
    public void getFollowOrFansList(Context context, HashMap<String, String> param, int type, boolean isShowLoading,
                                  boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // Only a type of exactly 1 selects getFollowList. 0, negatives and any other value go
        // to getFansList.
        if (type == 1) {
            execute(context, ApiClient.getInstance().getApi().getFollowList(param), callback, transformer, isShowLoading, isCancelable);
        } else {
            execute(context, ApiClient.getInstance().getApi().getFansList(param), callback, transformer, isShowLoading, isCancelable);
        }
    }

    /**
     * Takes no type selector. param goes to getRecommendFollow as given, with no keys added or
     * checked.
     */
    public void getRecommendFollow(Context context, HashMap<String, String> param, boolean isShowLoading,
                                  boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getRecommendFollow(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void eliminateRemindFansFollow(Context context, HashMap<String, String> param, boolean isShowLoading,
                                  boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().eliminateRemindFansFollow(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void postFollow(Context context, HashMap<String, String> param, boolean isShowLoading,
                                   boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().postFollow(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void putCancelFollow(Context context, HashMap<String, String> param, boolean isShowLoading,
                                boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().putCancelFollow(param), callback, transformer, isShowLoading, isCancelable);
    }
}
