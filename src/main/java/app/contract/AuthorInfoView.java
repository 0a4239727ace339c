/*
 * A follow result arrives as a FollowBean, while cancelling a follow yields only a SimpleBean, so
 * the two outcomes carry different data. provideTransformer returns the transformer type
 * RequestExecutor.execute accepts.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.AuthorInfoBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

/**
 * Receives author info and the follow and unfollow results for ThirdPartyLoginPresenter.
 */
public interface AuthorInfoView extends BaseView {
    void onAuthorInfo(final AuthorInfoBean authorInfoBean);

    void onFollowResult(final FollowBean followBean);

    void onFollowCancelled(final SimpleBean simpleBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
