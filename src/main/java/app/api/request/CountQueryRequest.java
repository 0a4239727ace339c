/*
 * Phone-binding wrappers over the API from ApiClient.getInstance(). Each passes the caller's
 * HashMap to one endpoint and hands the resulting request to the inherited execute. getPhoneCode
 * and thirdLogin cast the map to raw Map, while updatePhone passes it typed, so the overload
 * chosen differs between them. No state is kept between calls.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone binding requests; getPhoneCode makes the same call as ParamMapRequest.getPhoneCode and FavoriteRequest.getPhoneCode.
 */
public class CountQueryRequest<T> extends RequestExecutor {
    public void getPhoneCode(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().getPhoneCode((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void thirdLogin(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        // thirdLogin uses the same raw Map cast as getPhoneCode, so it binds to the Map-typed API
        // method. The raw type drops the String generics at compile time.
        this.execute(context, ApiClient.getInstance().getApi().thirdLogin((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void updatePhone(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // updatePhone takes the HashMap as is, with no cast.
        this.execute(context, ApiClient.getInstance().getApi().updatePhone(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
