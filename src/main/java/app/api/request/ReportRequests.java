package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ReportRequests<T> extends RequestExecutor {

    /**
     * userNewsList and deleteNews differ only in the api method they call.
     */
    public void userNewsList(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                  ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().UserNewsList(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * Deleting goes through the same execute path as the list, so it receives the
     * same loading and cancel flags.
     */
    public void deleteNews(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().deleteNews(param), callback, transformer, isShowLoading, isCancelable);
    }

}
