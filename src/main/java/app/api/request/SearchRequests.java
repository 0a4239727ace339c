package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * The keyword and filter searches differ only in the api method they call.
 */
public class SearchRequests<T> extends RequestExecutor {

    /**
     * Both searches pass param through a raw Map cast. The cast is unchecked and keeps the entries
     * as Strings at runtime.
     */
    public void searchByKeyword(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                                ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().updatePwd((Map) param), callback, transformer, useCommonParam, loading);
    }

    public void searchByFilter(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                               ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getPhoneCode((Map) param), callback, transformer, useCommonParam, loading);
    }

}
