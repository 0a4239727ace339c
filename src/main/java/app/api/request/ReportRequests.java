package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;
import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ReportRequests<T> extends RequestExecutor {

    /**
     * Reasons and submit differ only in the api method they call.
     */
    public void loadReportReasons(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                                  ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().UserNewsList(param), callback, transformer, useCommonParam, loading);
    }

    /**
     * Submitting goes through the same execute path as reading the reasons, so it receives the
     * same loading and common-param flags.
     */
    public void submitReport(Context context, HashMap<String, String> param, boolean useCommonParam, boolean loading,
                             ObservableTransformer<T, T> transformer, ResponseCallback callback) {
        execute(context, ApiClient.getInstance().getApi().deleteNews(param), callback, transformer, useCommonParam, loading);
    }

}
