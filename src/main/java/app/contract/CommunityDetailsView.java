package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.CommunityDetailsBean;
import com.ixleto.preread.bean.SimpleBean;

/**
 * Dissolve, like, unlike, apply, pin, leave and the notice edit all answer with a plain SimpleBean; only the details
 * callback gets a typed bean.
 */
public interface CommunityDetailsView extends BaseView {
    void showCommunityDetails(CommunityDetailsBean communityDetailsBean);
    void onCommunityDissolved(SimpleBean simpleBean);
    void onPostLiked(SimpleBean simpleBean);
    void onPostUnliked(SimpleBean simpleBean);//取消点赞
    void onJoinApplied(SimpleBean simpleBean);//申请加入圈子
    void onCommunityPinned(SimpleBean simpleBean);
    void onCommunityLeft(SimpleBean simpleBean);//退出圈子
    void onNoticeUpdated(SimpleBean simpleBean);//修改公告
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
