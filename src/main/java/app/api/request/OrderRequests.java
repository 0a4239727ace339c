package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * confirm, getQuoteOrderList, refuse and remindStatusMessage each forward param unchanged to one api method. None of them adds
 * or checks keys.
 */
public class OrderRequests<T> extends RequestExecutor {

    public void confirm(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                              ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().confirm(param), callback, transformer, useCommonParam, loading);
    }

    /**
     * Every method here takes useCommonParam before loading. execute expects them in that same
     * order.
     */
    public void getQuoteOrderList(Context context, HashMap<String, String> param, boolean useCommonParam,
                                boolean loading, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getQuoteOrderList(param), callback, transformer, useCommonParam, loading);
    }

    public void refuse(Context context, HashMap<String, String> param, boolean useCommonParam,
                                boolean loading, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().refuse(param), callback, transformer, useCommonParam, loading);
    }

    public void remindStatusMessage(Context context, HashMap<String, String> param, boolean useCommonParam,
                                boolean loading, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().remindStatusMessage(param), callback, transformer, useCommonParam, loading);
    }
}
