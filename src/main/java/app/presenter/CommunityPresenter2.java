/*
 * Loads a community list. loadCommunity passes the caller's parameters and loading flags to a
 * BasicRequest, and casts a successful reply to CommunityBean before passing it to the view's
 * onCommunity; a failure calls nothing on the view.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.BasicRequest;
import app.contract.CommunityPresenterBase;

import com.ixleto.preread.bean.CommunityBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

public class CommunityPresenter2 extends CommunityPresenterBase {
    public BasicRequest model;
    public Context context;

    public CommunityPresenter2(Context context) {
        this.model = new BasicRequest<>();
        this.context = context;
    }

    @Override
    public void loadCommunity(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // In the slot where the other presenters pass bindLifecycle(), this one passes the view's
        // provideTransformer(). It is read from getView() without a check, so the view must be
        // attached at call time.
        this.model.getCommunityList(context, parame, isShowLoading, isCancelable, this.getView().provideTransformer(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // A reply of any other type makes this cast throw ClassCastException.
                    getView().onCommunity((CommunityBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
