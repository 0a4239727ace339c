package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class SimpleMapRequest<T> extends RequestExecutor {
    /**
     * Makes the same call as MultipartFormRequest.getLabels; a change here does not reach that method.
     */
    public void getLabels(Context context, HashMap<String, String> params, boolean isShowLoading,
                          boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        // the cast selects the Map overload of the API method
        this.execute(context, ApiClient.getInstance().getApi().getLabels((Map) params), callback, lifecycle,
                isShowLoading, isCancelable);
    }
}
