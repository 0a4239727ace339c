/*
 * Declares one callback that delivers a RedemptionRecordBean, plus the transformer provider for
 * request streams.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.RedemptionRecordBean;

public interface RedemptionRecordView extends BaseView {
    void showRedemptionRecords(RedemptionRecordBean redemptionRecordBean);

    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
