/*
 * Wraps phone-code and login requests. Each method casts its String-valued param to a raw Map,
 * obtains the Observable from the shared api and passes it to execute with the callback ahead of
 * the transformer.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

public class LikeRequests<T> extends RequestExecutor {

    /**
     * Takes the same argument order as login and thirdLogin, so switching between these three
     * calls means changing only the method name.
     */
    public void getPhoneCode(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                                   ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getPhoneCode((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

    public void login(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        // The login and thirdLogin calls cast param to a raw Map. The cast is unchecked, so the String
        // entries reach the api as they are.
        execute(context, ApiClient.getInstance().getApi().login((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

    /**
     * thirdLogin differs from login only in the api method it calls. The flags and the callback go
     * to execute in the same positions.
     */
    public void thirdLogin(Context context, HashMap<String, String> param, boolean isShowLoading, boolean isCancelable,
                               ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().thirdLogin((Map) param), callback, transformer, isShowLoading, isCancelable);
    }

}
