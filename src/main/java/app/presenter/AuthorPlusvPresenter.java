/*
 * Requests a change to the author plus-v status and reads that status, both through one
 * ItemQueryRequest, sending results to an AuthorStatusView. Both methods take an Object-valued
 * params map, unlike the String maps of most sibling presenters, and pass it on unchanged with the
 * stored Context, the dialog flags and the view's transformer.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.ItemQueryRequest;
import app.contract.AuthorStatusView;
import app.contract.ProfilePresenter;

import com.ixleto.preread.bean.AuthorPlusvStatusBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for the author plus-v status.
 */
public class AuthorPlusvPresenter extends ProfilePresenter {
    public Context context;
    public ItemQueryRequest api = new ItemQueryRequest<>();

    public AuthorPlusvPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void updateAuthorPlusv(HashMap<String, Object> params, boolean isShowDialog, boolean isCancelable) {
        // The view is cast to AuthorStatusView to read its transformer, so a view must be attached
        // before this is called.
        api.requestplusv(context, params, isShowDialog, isCancelable,
                ((AuthorStatusView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // Guards against the view detaching while the request is in flight.
                        if (getView() != null) {
                            getView().onStatusUpdated((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void loadAuthorPlusvStatus(HashMap<String, Object> params, boolean isShowDialog, boolean isCancelable) {
        // The status reply is cast to AuthorPlusvStatusBean, whereas the update above reports only
        // a SimpleBean.
        api.getAuthorplusvstatus(context, params, isShowDialog, isCancelable,
                ((AuthorStatusView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onAuthorStatus((AuthorPlusvStatusBean) response);
                        }
                    }

                    // Neither method passes failures to the view.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
