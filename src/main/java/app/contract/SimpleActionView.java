package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for simple actions
 */
public interface SimpleActionView extends BaseView {

    /**
     * Binding and unbinding a third-party account both deliver a SimpleBean.
     */
    void onAccountUnbound(final SimpleBean simpleBean);

    void onAccountBound(final SimpleBean simpleBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
