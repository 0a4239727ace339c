/*
 * Declares order callbacks: showOrder gets an OrderBean, while reading, refusing and confirming an
 * order each answer with a SimpleBean.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.OrderBean;
import com.ixleto.preread.bean.SimpleBean;

public interface OrderView extends BaseView{
    void showOrder(OrderBean orderBean);
    void onOrderRead(SimpleBean simpleBean);
    void onOrderRefused(SimpleBean simpleBean);
    void onOrderConfirmed(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
