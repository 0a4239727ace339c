/*
 * Forwards join-application and community-list requests to the shared api. Each String-valued
 * param is passed without a cast, and the loading and cancel flags are left for execute to act on.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ListRequests<T> extends RequestExecutor {

    public void getApplyJoin(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getApplyJoin(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * Same shape as getApplyJoin, with only the api method differing. param is neither checked nor
     * filled in here.
     */
    public void getFindCommunityList(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                              ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getFindCommunityList(param), callback, transformer, isShowLoading, isCancelable);
    }
}
