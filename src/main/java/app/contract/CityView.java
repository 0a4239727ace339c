/*
 * Declares the view callback that receives a CityBean, plus lifecycle binding for request streams.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.CityBean;

public interface CityView extends BaseView {
    void showCity(CityBean cityBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();
}
