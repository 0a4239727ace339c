/*
 * Sends a login phone code, performs thirdLogin and updates the phone number, all through one
 * CountQueryRequest reporting to a LoginAndPhoneCodeView. Each method passes the stored Context,
 * caller params and the view's transformer, then casts the reply in onNext for one view method.
 * Only thirdLogin reacts to errors, by showing a short toast; the other two ignore them.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.CountQueryRequest;
import app.contract.LoginAndPhoneCodeView;
import app.contract.MessagePresenter;

import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for thirdLogin and password operations.
 */
public class LoginPresenter extends MessagePresenter {
    public Context context;
    public CountQueryRequest api = new CountQueryRequest<>();

    public LoginPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void sendLoginCode(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The code reply is cast to PhoneCodeBean; the view must be attached now, because its
        // transformer is read before the request.
        api.getPhoneCode(context, params, isShowDialog, isCancelable,
                ((LoginAndPhoneCodeView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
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
    public void thirdLogin(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // thirdLogin always shows a dialog and is cancelable, whatever the caller asks for
        api.thirdLogin(context, params, true, true,
                ((LoginAndPhoneCodeView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // Success casts the reply to LoginBean and passes it to onLoginSuccess,
                        // but only while a view is attached.
                        if (getView() != null) {
                            getView().onLoginSuccess((LoginBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        // The toast is shown only while a view is attached, so an error arriving
                        // after the view is gone stays silent.
                        if (getView() != null) {
                            // handleException maps the exception to an object whose message field
                            // supplies the toast text.
                            String errorMsg = ExceptionHandle.handleException(e).message;
                            com.blankj.utilcode.util.ToastUtils.showShort(errorMsg);
                        }
                    }
                });
    }

    /**
     * Uses updatePhone. The response must cast to SimpleBean, and errors are dropped.
     */
    @Override
    public void updatePhone(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Reads the same view transformer as the login calls, so it too needs an attached view.
        api.updatePhone(context, params, isShowDialog, isCancelable,
                ((LoginAndPhoneCodeView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onPhoneUpdated((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
