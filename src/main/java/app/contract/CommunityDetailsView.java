package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.CommunityDetailsBean;
import com.ixleto.preread.bean.SimpleBean;

/**
 * Join, leave, like, delete, share and report all answer with a plain SimpleBean; only the details
 * callback gets a typed bean.
 */
public interface CommunityDetailsView extends BaseView {
    void showCommunityDetails(CommunityDetailsBean communityDetailsBean);
    void onCommunityInfoLoaded(SimpleBean simpleBean);
    void onCommunityJoined(SimpleBean simpleBean);
    void onCommunityLeft(SimpleBean simpleBean);//离开圈子
    void onCommunityLiked(SimpleBean simpleBean);//喜欢/取消喜欢圈子
    void onCommunityDeleted(SimpleBean simpleBean);
    void onCommunityShared(SimpleBean simpleBean);//分享圈子
    void onCommunityReported(SimpleBean simpleBean);//举报圈子
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
