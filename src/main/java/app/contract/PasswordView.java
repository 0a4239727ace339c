/*
 * Sending a code returns a PhoneCodeBean, while verifying it returns only a SimpleBean. Each
 * arrives through its own callback, beside provideTransformer.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

public interface PasswordView extends BaseView {
    void onPhoneCodeSent(final PhoneCodeBean phoneCodeBean);
    void onPhoneCodeVerified(final SimpleBean simpleBean);
    <T> ObservableTransformer<T, T> provideTransformer();
}
