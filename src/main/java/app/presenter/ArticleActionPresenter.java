/*
 * Sends account bind and unbind requests through a shared MapQueryRequest and passes each
 * successful SimpleBean result to the attached view. Each call hands the request the stored
 * Context, the caller's params and dialog flags, and the view's transformer, and the reply comes
 * back through an anonymous ResponseCallback. A view must be attached when either method is
 * called, and a failure reaches no view method.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.MapQueryRequest;
import app.contract.SimpleActionPresenter;
import app.contract.SimpleActionView;

import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for two simple article actions that report a SimpleBean to its view.
 */
public class ArticleActionPresenter extends SimpleActionPresenter {
    /**
     * Context given to the constructor; both requests pass it on unchanged.
     */
    public Context context;
    public MapQueryRequest api = new MapQueryRequest<>();

    public ArticleActionPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void bindAccount(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // getView() is cast to SimpleActionView and its transformer is read before the request
        // starts, so calling this with no view attached throws a NullPointerException here.
        api.bindingthird(context, params, isShowDialog, isCancelable,
                ((SimpleActionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // The view can be detached by the time the response arrives, so the result
                        // is then dropped instead of being delivered to null.
                        if (getView() != null) {
                            getView().onAccountBound((SimpleBean) response);
                        }
                    }

                    // Errors are ignored here: the view gets no callback, so it sees neither a
                    // result nor a failure.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Same shape as bindAccount, but it goes through cancelbinding.
     */
    @Override
    public void unbindAccount(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        api.cancelbinding(context, params, isShowDialog, isCancelable,
                ((SimpleActionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onAccountUnbound((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
