package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import f.b.q;

import java.util.HashMap;

public class SettingsRequests<T> extends RequestExecutor {

    /**
     * param reaches getSettings unchanged. useCommonParam and loading are only forwarded; their
     * effect lies in execute.
     */
    public void loadSettings(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                             q<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().getSettings(param), callback, transformer, useCommonParam, loading);
    }
}
