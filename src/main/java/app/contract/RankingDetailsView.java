/*
 * Declares ranking detail callbacks: a RankingDetailsBean result, an empty state that carries no
 * data and the stream transformer provider.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.RankingDetailsBean;

public interface RankingDetailsView extends BaseView {
    void showRankingDetails(RankingDetailsBean rankingDetailsBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
    void showEmpty();
}
