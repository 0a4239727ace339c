/*
 * Loads token store data. requestTokenStore passes the caller's parameters and loading flags to a
 * SettingsRequests object's getTgMall with the view's lifecycle binding, and casts the reply to
 * TokenStoreBean for showTokenStore.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.SettingsRequests;

import com.ixleto.preread.bean.TokenStoreBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

public class TokenPresenter extends app.contract.TokenStorePresenter {
    /**
     * Created once in the constructor for the single call below.
     */
    public SettingsRequests model;
    public Context context;

    public TokenPresenter(Context context) {
        this.context = context;
        this.model = new SettingsRequests<>();
    }

    @Override
    public void requestTokenStore(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // getView() is read without a check, so a view must be attached when this runs. Failures
        // call nothing on the view.
        model.getTgMall(context,parame, isShowLoading, isCancelable,  this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the reply can arrive after the view detaches.
                    getView().showTokenStore((TokenStoreBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });


    }


}
