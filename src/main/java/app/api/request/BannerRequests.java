package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class BannerRequests<T> extends RequestExecutor {

    /**
     * param reaches myCommunity unchanged. The callback and transformer are handed to execute in
     * that order.
     */
    public void myCommunity(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().myCommunity(param), callback, transformer, isShowLoading, isCancelable);
    }

}
