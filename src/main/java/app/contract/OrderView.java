package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.OrderBean;
import com.ixleto.preread.bean.SimpleBean;

/**
 * Cancel, delete and pay each have their own callback, all taking SimpleBean.
 */
public interface OrderView extends BaseView{
    void showOrder(OrderBean orderBean);
    void onOrderCancelled(SimpleBean simpleBean);
    void onOrderDeleted(SimpleBean simpleBean);
    void onOrderPaid(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
