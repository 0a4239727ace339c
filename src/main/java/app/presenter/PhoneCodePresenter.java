/*
 * Sends a phone code and verifies one, both through one ParamMapRequest reporting to a
 * PasswordView. sendPhoneCode returns a PhoneCodeBean to onPhoneCodeSent, and verifyPhoneCode
 * returns a SimpleBean to onPhoneCodeVerified.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.ParamMapRequest;
import app.contract.PasswordPresenter;
import app.contract.PasswordView;

import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for phone code and password operations.
 */
public class PhoneCodePresenter extends PasswordPresenter {
    public Context context;
    public ParamMapRequest api = new ParamMapRequest<>();

    public PhoneCodePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void sendPhoneCode(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The view must be attached when this is called, since its transformer is read before the
        // request.
        api.getPhoneCode(context, params, isShowDialog, isCancelable,
                ((PasswordView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // Skips delivery if the view detached while waiting.
                        if (getView() != null) {
                            getView().onPhoneCodeSent((PhoneCodeBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void verifyPhoneCode(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Verification goes through getSmsCode, not getPhoneCode; whatever it checks must already
        // be in params.
        api.getSmsCode(context, params, isShowDialog, isCancelable,
                ((PasswordView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onPhoneCodeVerified((SimpleBean) response);
                        }
                    }

                    // Neither method here reports failures to the view.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
