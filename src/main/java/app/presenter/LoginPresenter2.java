/*
 * Drives the phone-code, login and third-party login requests of a LikeRequests instance and
 * forwards each response to the attached view. Each method builds a ResponseCallback around the
 * view's transformer. On success it casts the response to PhoneCodeBean or LoginBean for the
 * matching view method. Failed logins surface as a short toast built from
 * ExceptionHandle.handle(e).message, and thirdLogin first passes e.code to onLoginError.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.LikeRequests;
import app.contract.LoginPresenter;

/**
 * Phone-code, login and thirdLogin flows over LikeRequests; only login and thirdLogin report failures.
 */
public class LoginPresenter2 extends LoginPresenter {
    public Context context;
    /**
     * The repository is created with the presenter, so each instance sends its requests through
     * its own repository.
     */
    public LikeRequests repository = new LikeRequests();


    public LoginPresenter2(Context context) {
        this.context = context;
    }


    @Override
    public void sendPhoneCode(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // sendPhoneCode honours the caller's flags, unlike the two login calls. A failure here
        // produces neither a toast nor a view callback.
        repository.getPhoneCode(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object phoneCodeBean) {
                        if (getView() != null) {
                            getView().onPhoneCodeSent((PhoneCodeBean) phoneCodeBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });

    }


    /**
     * The caller's isShowDialog and isCancelable are ignored; this request always runs with both set to true.
     */
    @Override
    public void login(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.login(context, params, true, true,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object loginBean) {
                        if (getView() != null) {
                            getView().onLoginSuccess((LoginBean) loginBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        // The toast is shown only while a view is attached, so an error that
                        // arrives after the view is gone is silent.
                        if (getView() != null) {
                            com.blankj.utilcode.util.ToastUtils.showShort(ExceptionHandle.handle(e).message);
                        }
                    }
                });
    }

    /**
     * As in login, isShowDialog and isCancelable are forced to true.
     */
    @Override
    public void thirdLogin(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.thirdLogin(context, params, true, true,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object loginBean) {
                        if (getView() != null) {
                            getView().onThirdLoginSuccess((LoginBean) loginBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        if (getView() != null) {
                            // e.code goes to the view before the toast, so the view can branch on
                            // the specific code. login's onError passes no code.
                            getView().onLoginError(e.code);
                            com.blankj.utilcode.util.ToastUtils.showShort(ExceptionHandle.handle(e).message);
                        }
                    }
                });
    }


}
