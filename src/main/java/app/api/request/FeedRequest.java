package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Feed requests; feedFirst through feedEighth call getApplyJoin, cancelAppreciate, updateNotice, getCommunityDetail, communityToTop, getAlarmclock, SignOutCommunity and userAppreciate in that order.
 */
public class FeedRequest<T> extends RequestExecutor {
    public void feedFirst(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        // execute takes the callback before lifecycle, the reverse of this signature; showCallback
        // and saveOnFailure keep their order, so swapping them compiles but changes behavior.
        this.execute(context, ApiClient.getInstance().getApi().getApplyJoin(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedSecond(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // cancelAppreciate is also called by likeFirst, so both send the same request.
        this.execute(context, ApiClient.getInstance().getApi().cancelAppreciate(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedThird(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().updateNotice(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedFourth(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getCommunityDetail(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedFifth(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().communityToTop(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedSixth(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getAlarmclock(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedSeventh(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().SignOutCommunity(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedEighth(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // userAppreciate is also called by likeFourth.
        this.execute(context, ApiClient.getInstance().getApi().userAppreciate(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
