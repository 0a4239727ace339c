/*
 * View for MessagePresenter. Login, phone-code and phone-update results arrive as a LoginBean, a
 * PhoneCodeBean and a SimpleBean. Unlike LoginView, it has no error callback carrying a code.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

public interface LoginAndPhoneCodeView extends BaseView {
    void onLoginSuccess(final LoginBean loginBean);
    void onPhoneCodeSent(final PhoneCodeBean phoneCodeBean);
    void onPhoneUpdated(final SimpleBean simpleBean);
    <T> ObservableTransformer<T, T> provideTransformer();
}
