/*
 * Wraps one API call: the caller's params go unchanged to getCommunityList on the API from
 * ApiClient.getInstance(), and the inherited execute receives the resulting request with the
 * callback, lifecycle transformer and both flags.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Single request through getCommunityList.
 */
public class BasicRequest<T> extends RequestExecutor {
    public void getCommunityList(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getCommunityList(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
