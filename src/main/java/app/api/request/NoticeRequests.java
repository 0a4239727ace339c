package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The adopt, list and remove calls all take a String-valued param and forward it unchanged to
 * their api methods through execute.
 */
public class NoticeRequests<T> extends RequestExecutor {

    /**
     * isCancelable and isShowLoading are passed through untouched; execute decides what they do.
     */
    public void adoptUser(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                 ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().adoptUser(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void getMemberList(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                               ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getMemberList(param), callback, transformer, isShowLoading, isCancelable);
    }

    public void removeMember(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                 ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().removeMember(param), callback, transformer, isShowLoading, isCancelable);
    }
}
