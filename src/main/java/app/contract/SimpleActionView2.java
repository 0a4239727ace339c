/*
 * Declares one SimpleBean callback for the generic action, plus lifecycle binding.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.SimpleBean;

public interface SimpleActionView2 extends BaseView {
    void onSimpleActionDone(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();

}
