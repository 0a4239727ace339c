package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.CommunityBean;

import f.b.q;

/**
 * View interface for community operations
 */
public interface CommunityView extends BaseView {

    /**
     * Called with the loaded community data.
     */
    void onCommunity(final CommunityBean communityBean);

    <T> q<T, T> provideTransformer();
}
