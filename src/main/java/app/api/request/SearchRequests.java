package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * updatePwd and getPhoneCode differ only in the api method they call.
 */
public class SearchRequests<T> extends RequestExecutor {

    /**
     * Both pass param through a raw Map cast. The cast is unchecked and keeps the entries
     * as Strings at runtime.
     */
    public void updatePwd(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().updatePwd((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

    public void getPhoneCode(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                               ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getPhoneCode((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

}
