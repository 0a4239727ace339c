/*
 * Declares one SimpleBean callback for item actions, plus lifecycle binding.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.SimpleBean;

public interface ItemActionView extends BaseView {
    void onItemActionDone(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();

}
