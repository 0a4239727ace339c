package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Both calls pass param through an unchecked raw Map cast, so the String entries reach the api as
 * they are. isCancelable and isShowLoading go to execute unchanged.
 */
public class HistoryRequests<T> extends RequestExecutor {

    public void login(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().login((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

    public void thirdLogin(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                  ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().thirdLogin((Map) param), callback, transformer, isShowLoading, isCancelable);
    }
}
