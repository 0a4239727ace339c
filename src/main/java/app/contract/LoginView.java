/*
 * Serves LoginPresenter. Ordinary and third-party login share the LoginBean type but keep separate
 * callbacks, and onLoginError carries only an int code.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.PhoneCodeBean;

import io.reactivex.ObservableTransformer;

public interface LoginView extends BaseView {
    void onPhoneCodeSent(final PhoneCodeBean phoneCodeBean);
    void onThirdLoginSuccess(final LoginBean loginBean);
    void onLoginSuccess(final LoginBean loginBean);
    void onLoginError(int code);
    <T> ObservableTransformer<T, T> provideTransformer();
}
