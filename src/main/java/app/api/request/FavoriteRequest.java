package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Two register requests, both casting to Map so the Map overloads are chosen.
 */
public class FavoriteRequest<T> extends RequestExecutor {
    /**
     * getPhoneCode makes the same call as ParamMapRequest.getPhoneCode and CountQueryRequest.getPhoneCode.
     */
    public void getPhoneCode(Context context, HashMap<String, String> params, boolean isShowLoading,
                              boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                              ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().getPhoneCode((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void register(Context context, HashMap<String, String> params, boolean isShowLoading,
                               boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                               ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().register((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
