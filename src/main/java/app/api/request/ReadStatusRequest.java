package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Single request wrapping getBaseareaList; the callback precedes lifecycle in execute, and both
 * flags pass through unchanged.
 */
public class ReadStatusRequest<T> extends RequestExecutor {
    public void getBaseareaList(Context context, HashMap<String, String> params, boolean isShowLoading,
                                boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getBaseareaList(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
