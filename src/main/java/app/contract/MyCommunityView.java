/*
 * Declares one callback that delivers a MyCommnityBean, plus the transformer provider for request
 * streams.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.MyCommnityBean;

public interface MyCommunityView extends BaseView {

    void showMyCommunity(MyCommnityBean myCommnityBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
