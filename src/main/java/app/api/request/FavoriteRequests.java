/*
 * Sends label queries and label updates through the shared api, converting each param map with a
 * raw Map cast before handing the Observable to execute.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

public class FavoriteRequests<T> extends RequestExecutor {

    public void getLabels(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                   ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // The raw cast drops the String value type so that getLabels can take the Map type the api
        // declares. The cast is unchecked, and the same map object is passed on, not a copy.
        execute(context, ApiClient.getInstance().getApi().getLabels((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * The Object-valued param goes through a raw Map cast, so values of any type compile and reach
     * postUserLabel unchecked.
     */
    public void postUserLabel(Context context, HashMap<String, Object> param, boolean isShowLoading, boolean isCancelable,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().postUserLabel((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

}
