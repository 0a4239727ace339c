/*
 * The only data callback, onCommunity, pairs with CommunityPresenterBase's loadCommunity.
 * provideTransformer supplies the transformer type RequestExecutor takes.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.CommunityBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for community operations
 */
public interface CommunityView extends BaseView {

    void onCommunity(final CommunityBean communityBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
