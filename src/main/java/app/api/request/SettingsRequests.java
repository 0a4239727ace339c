package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class SettingsRequests<T> extends RequestExecutor {

    /**
     * param reaches getTgMall unchanged. isShowLoading and isCancelable are only forwarded; their
     * effect lies in execute.
     */
    public void getTgMall(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getTgMall(param), callback, transformer, isShowLoading, isCancelable);
    }
}
