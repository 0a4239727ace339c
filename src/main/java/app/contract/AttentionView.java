/*
 * Callback contract for FollowPresenter, which is typed to this view. Each of its eight requests
 * has a callback here, matched by name, covering author and news lists, follow, unfollow,
 * appreciate, despise, cancel attitude and read count. provideTransformer returns the transformer
 * type that RequestExecutor.execute takes.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.AttentionAuthorBean;
import com.ixleto.preread.bean.AttentionNewsBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

public interface AttentionView extends BaseView {
    void onAttentionAuthors(final AttentionAuthorBean attentionAuthorBean);
    void  onAttentionNews(final AttentionNewsBean attentionNewsBean);
    void onAuthorFollowed(final FollowBean followBean);
    void onAuthorUnfollowed(final SimpleBean simpleBean);

    void onNewsAppreciated(SimpleBean result);
    void onAttitudeCancelled(SimpleBean result);
    void onNewsDespised(SimpleBean result);
    void onReadCountAdded(SimpleBean result);

    <T> ObservableTransformer<T, T> provideTransformer();
}
