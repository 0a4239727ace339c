package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ShareRequests<T> extends RequestExecutor {

    /**
     * Unlike the other two calls, batchDelete takes Object values. It is passed without a cast, so
     * batchDelete must accept that map type.
     */
    public void batchDelete(Context context, HashMap<String, Object> param, boolean isShowLoading, boolean isCancelable,
                              ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().batchDelete(param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * deleteCollectionMessage and myCollectionList take String-valued maps and forward them as they are.
     */
    public void deleteCollectionMessage(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                               ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().deleteCollectionMessage(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void myCollectionList(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                               ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().myCollectionList(param), callback, transformer, isShowLoading, isCancelable);
    }

}
