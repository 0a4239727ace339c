/*
 * Sends a message update through the shared api. param holds Object values and is passed on
 * through an unchecked raw Map cast, so its values are not converted to Strings here.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

public class ProfileRequests<T> extends RequestExecutor {

    public void updateMessage(Context context, HashMap<String, Object> param, boolean isShowLoading, boolean isCancelable,
                            ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().updateMessage((Map) param), callback, transformer, isShowLoading, isCancelable);
    }
}
