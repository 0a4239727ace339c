/*
 * Member info comes as a MemberBean. Adopting and removing each report only a SimpleBean, through
 * their own callbacks.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.MemberBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

public interface MemberView extends BaseView {
    void onMemberInfo(final MemberBean memberBean);
    void onUserAdopted(final SimpleBean simpleBean);
    void onMemberRemoved(final SimpleBean simpleBean);
    <T> ObservableTransformer<T, T> provideTransformer();
}
