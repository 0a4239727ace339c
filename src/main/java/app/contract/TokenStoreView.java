/*
 * Declares one callback that delivers a TokenStoreBean, plus lifecycle binding for request
 * streams.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.TokenStoreBean;

public interface TokenStoreView extends BaseView{
    void showTokenStore(TokenStoreBean tokenStoreBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();

}
