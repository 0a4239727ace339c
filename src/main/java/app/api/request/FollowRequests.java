package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The count and read-state calls share one signature, so switching between them changes only the api
 * endpoint. param is forwarded without changes.
 */
public class FollowRequests<T> extends RequestExecutor {

    public void getinteractioncount(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                              ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getinteractioncount(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void messageIsRead(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                              ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().messageIsRead(param), callback, transformer, isShowLoading, isCancelable);
    }

}
