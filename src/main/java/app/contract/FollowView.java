package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.MyFollowingorFansBean;
import com.ixleto.preread.bean.SimpleBean;

/**
 * The following-or-fans list and the fans list share MyFollowingorFansBean; onFollowEmpty takes no
 * bean, so the empty state needs no response data.
 */
public interface FollowView extends BaseView{
    void showFollow(FollowBean followBean);
    void showFollowingOrFans(MyFollowingorFansBean myFollowingorFansBean);
    void showFansList(MyFollowingorFansBean myFollowingorFansBean);
    void onFollowEmpty();
    void onFollowChanged(SimpleBean simpleBean);
    void onFollowRemoved(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();

}
