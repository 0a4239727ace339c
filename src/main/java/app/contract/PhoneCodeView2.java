/*
 * Declares callbacks for the code result as PhoneCodeBean and for the registration acknowledgement
 * as SimpleBean, plus lifecycle binding.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;

public interface PhoneCodeView2 extends BaseView {
    void showPhoneCode(PhoneCodeBean phoneCodeBean);
    void onRegistered(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();

}
