/*
 * Its transformer comes from bindLifecycle rather than provideTransformer, so callers must use
 * that name here.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

public interface PhoneCodeView extends BaseView {
    void onPhoneCodeSuccess(final PhoneCodeBean phoneCodeBean);

    void onPasswordUpdated(final SimpleBean simpleBean);

    <T> ObservableTransformer<T, T> bindLifecycle();
}
