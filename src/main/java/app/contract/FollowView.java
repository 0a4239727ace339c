/*
 * Declares follow-related callbacks: a follow result as FollowBean, recommended and
 * following-or-fans lists sharing MyFollowingorFansBean, and SimpleBean acknowledgements for
 * unfollowing and for clearing the new-fans reminder.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.MyFollowingorFansBean;
import com.ixleto.preread.bean.SimpleBean;

public interface FollowView extends BaseView{
    void onUserFollowed(FollowBean followBean);
    void showRecommendFollow(MyFollowingorFansBean myFollowingorFansBean);
    void showFollowingOrFans(MyFollowingorFansBean myFollowingorFansBean);
    void onFollowEmpty();
    void onUserUnfollowed(SimpleBean simpleBean);
    void onNewFansReminderCleared(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();

}
