/*
 * Declares callbacks for released news: a ReleaseNewsBean result and a SimpleBean acknowledgement
 * of deletion.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.ReleaseNewsBean;
import com.ixleto.preread.bean.SimpleBean;

public interface ReleaseNewsView extends BaseView {
    void showReleaseNews(ReleaseNewsBean releaseNewsBean);
    void onReleaseNewsDeleted(SimpleBean simpleBean);

    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();

}
