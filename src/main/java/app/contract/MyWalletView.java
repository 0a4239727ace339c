/*
 * Declares one callback that delivers a MyWalletBean, plus the request stream transformer.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.MyWalletBean;

public interface MyWalletView extends BaseView {
    void showMyWallet(MyWalletBean myWalletBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();

}
