/*
 * Declares the callbacks for the community search screen: a FindCommunityBean result, a SimpleBean
 * join acknowledgement and lifecycle binding.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.FindCommunityBean;
import com.ixleto.preread.bean.SimpleBean;

public interface FindCommunityView extends BaseView {
    void showFindCommunity(FindCommunityBean findCommunityBean);
    void onJoinApplied(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();
}
