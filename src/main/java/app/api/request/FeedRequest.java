package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * Feed requests; feedFirst through feedEighth call v, O, o, X, P, Z, H and x in that order.
 */
public class FeedRequest<T> extends RequestExecutor {
    public void feedFirst(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, f.b.q<T, T> lifecycle,
                          ResponseCallback callback) {
        // execute takes the callback before lifecycle, the reverse of this signature; showCallback
        // and saveOnFailure keep their order, so swapping them compiles but changes behavior.
        this.execute(context, ApiClient.getInstance().getApi().v(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedSecond(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        // O is also called by likeFirst, so both send the same request.
        this.execute(context, ApiClient.getInstance().getApi().O(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedThird(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, f.b.q<T, T> lifecycle,
                          ResponseCallback callback) {
        // o and O differ only in case and are separate API methods.
        this.execute(context, ApiClient.getInstance().getApi().o(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedFourth(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().X(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedFifth(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, f.b.q<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().P(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedSixth(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, f.b.q<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().Z(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedSeventh(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, f.b.q<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().H(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void feedEighth(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, f.b.q<T, T> lifecycle,
                           ResponseCallback callback) {
        // x is also called by likeFourth; x and X differ only in case and are separate methods.
        this.execute(context, ApiClient.getInstance().getApi().x(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }
}
