package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Like requests wrapping cancelAppreciate, getHistoryDynamic, removedynamic and userAppreciate; likeFirst and likeFourth share their endpoints with
 * feedSecond and feedEighth.
 */
public class LikeRequest<T> extends RequestExecutor {
    public void likeFirst(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        // execute takes the callback before lifecycle, the reverse of this signature.
        this.execute(context, ApiClient.getInstance().getApi().cancelAppreciate(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void likeSecond(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getHistoryDynamic(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void likeThird(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().removedynamic(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void likeFourth(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().userAppreciate(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
