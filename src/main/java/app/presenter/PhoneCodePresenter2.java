/*
 * Drives a register flow through a FavoriteRequest. requestPhoneCode fetches a phone code and
 * hands the PhoneCodeBean to showPhoneCode, and requestRegister submits the registration and hands
 * a SimpleBean to onRegistered. Both pass the caller's parameters, the loading flags and the
 * view's lifecycle binding. Neither reports failures to the view.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.FavoriteRequest;

import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * The superclass is written in full because it shares this class's simple name.
 */
public class PhoneCodePresenter2 extends app.contract.PhoneCodePresenter2 {
    /**
     * Created once in the constructor and shared by the code and register calls.
     */
    public FavoriteRequest model;
    public Context context;

    public PhoneCodePresenter2(Context context) {
        this.model = new FavoriteRequest<>();
        this.context = context;
    }

    @Override
    public void requestPhoneCode(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // bindLifecycle() is read from getView() without a check, so a view must be attached when
        // this method is called.
        this.model.getPhoneCode(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the reply can outlive the view. A reply that is not a
                    // PhoneCodeBean makes the cast throw ClassCastException.
                    getView().showPhoneCode((PhoneCodeBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestRegister(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // Same precondition as above. This path goes through register and replies with a
        // SimpleBean via onRegistered.
        this.model.register(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Delivered only if a view is still attached when the register reply arrives.
                    getView().onRegistered((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
