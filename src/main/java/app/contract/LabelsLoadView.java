/*
 * Beside onLabels it adds onLabelsEmpty, a callback with no argument, so an empty outcome carries
 * no bean.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.LablesBean;

import io.reactivex.ObservableTransformer;

public interface LabelsLoadView extends BaseView {
    void onLabels(final LablesBean labelsBean);
    void onLabelsEmpty();
    <T> ObservableTransformer<T, T> provideTransformer();
}
