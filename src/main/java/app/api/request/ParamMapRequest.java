package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Two SMS code requests that both use the Map cast to pick their overloads.
 */
public class ParamMapRequest<T> extends RequestExecutor {
    /**
     * getPhoneCode makes the same call as CountQueryRequest.getPhoneCode and FavoriteRequest.getPhoneCode, so changes here do not reach
     * those.
     */
    public void getPhoneCode(Context context, HashMap<String, String> params, boolean isShowLoading,
                           boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().getPhoneCode((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    public void getSmsCode(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getSmsCode((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
