package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Single ranking request wrapping getRankDetails; params pass through unchanged, and the callback precedes
 * lifecycle in execute.
 */
public class SearchRequest<T> extends RequestExecutor {
    public void getRankDetails(Context context, HashMap<String, String> params, boolean isShowLoading,
                            boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getRankDetails(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
