/*
 * View for ProfilePresenter. The author status arrives as an AuthorPlusvStatusBean, and an update
 * reports only a SimpleBean. It also provides a transformer.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.AuthorPlusvStatusBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

public interface AuthorStatusView extends BaseView {
    void onAuthorStatus(final AuthorPlusvStatusBean authorPlusvStatusBean);
    void onStatusUpdated(final SimpleBean simpleBean);
    <T> ObservableTransformer<T, T> provideTransformer();
}
