/*
 * Wraps four order endpoints as calls on the shared api object, each returning its Observable
 * straight to the inherited execute. The api is looked up through ApiClient on every call. No
 * method keeps state, so the calls may be made in any order.
 */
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

    /**
     * execute gets the callback before the transformer, the reverse of the order in this method's
     * own parameter list.
     */
    public void confirm(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                              ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().confirm(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * Every method here takes isShowLoading before isCancelable. execute expects them in that same
     * order.
     */
    public void getQuoteOrderList(Context context, HashMap<String, String> param, boolean isShowLoading,
                                boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getQuoteOrderList(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * refuse mirrors confirm exactly apart from the endpoint it calls.
     */
    public void refuse(Context context, HashMap<String, String> param, boolean isShowLoading,
                                boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().refuse(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * remindStatusMessage uses the same String-valued param as the others, with no cast.
     */
    public void remindStatusMessage(Context context, HashMap<String, String> param, boolean isShowLoading,
                                boolean isCancelable, ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().remindStatusMessage(param), callback, transformer, isShowLoading, isCancelable);
    }
}
