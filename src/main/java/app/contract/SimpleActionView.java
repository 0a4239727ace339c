package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for simple actions
 */
public interface SimpleActionView extends BaseView {

    /**
     * Success and failure both deliver a SimpleBean, so a failure still carries a response.
     */
    void onActionSuccess(final SimpleBean simpleBean);

    void onActionFailed(final SimpleBean simpleBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
