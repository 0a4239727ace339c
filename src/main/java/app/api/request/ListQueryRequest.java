package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

/**
 * List queries. Each method forwards to a single API method; listFirst through listSeventh call newsPutAppreciate,
 * putCancelFollow, postFollow, getAuthorList, getOriginalNewsList, putDespiseCount and putReadCount in that order.
 */
public class ListQueryRequest<T> extends RequestExecutor {
    public void listFirst(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        // execute takes the callback before lifecycle, the reverse of the parameters here, and the
        // two booleans keep their order, so swapping them compiles but changes behavior.
        this.execute(context, ApiClient.getInstance().getApi().newsPutAppreciate(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void listSecond(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().putCancelFollow(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void listThird(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().postFollow(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void listFourth(Context context, HashMap<String, String> params, boolean showCallback,
                           boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getAuthorList(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void listFifth(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getOriginalNewsList(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void listSixth(Context context, HashMap<String, String> params, boolean showCallback,
                          boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                          ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().putDespiseCount(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    public void listSeventh(Context context, HashMap<String, String> params, boolean showCallback,
                            boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                            ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().putReadCount(params), callback, lifecycle,
                showCallback, saveOnFailure);
    }

    /**
     * type picks the endpoint: 1 calls newsCancelPutAppreciate, and any other value, including 0 and negatives, calls
     * newsdeleteattitude, so an unknown type never fails locally.
     */
    public void listByType(Context context, HashMap<String, String> params, int type,
                           boolean showCallback, boolean saveOnFailure, io.reactivex.ObservableTransformer<T, T> lifecycle,
                           ResponseCallback callback) {
        // Compare communityByType, where values other than 1 and 2 send nothing.
        if (type == 1) {
            this.execute(context, ApiClient.getInstance().getApi().newsCancelPutAppreciate(params), callback, lifecycle,
                    showCallback, saveOnFailure);
        } else {
            this.execute(context, ApiClient.getInstance().getApi().newsdeleteattitude(params), callback, lifecycle,
                    showCallback, saveOnFailure);
        }
    }
}
