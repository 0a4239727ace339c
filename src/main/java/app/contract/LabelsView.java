/*
 * Paired with ProfileSavePresenter. onLabels receives the loaded LablesBean, while
 * onLabelActionSuccess gets only a SimpleBean. provideTransformer serves both requests.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for label operations
 */
public interface LabelsView extends BaseView {

    void onLabels(final LablesBean labelsBean);

    void onLabelActionSuccess(final SimpleBean simpleBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
