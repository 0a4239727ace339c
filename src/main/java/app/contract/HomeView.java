/*
 * Declares the home screen callbacks: banners, labels and news each arrive in their own bean,
 * while read counts and attitude changes answer with SimpleBean.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.BannerBean;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.NewsBean;
import com.ixleto.preread.bean.SimpleBean;

public interface HomeView extends BaseView {
    /**
     * Takes no bean, so the empty state is signalled without data.
     */
    void showHomeEmpty();
    void showBanners(BannerBean bannerBean);
    void showLabels(LablesBean lablesBean);
    void showNews(NewsBean newsBean);
    void onReadCountAdded(SimpleBean simpleBean);
    void onNewsAppreciated(SimpleBean simpleBean);
    void onNewsDespised(SimpleBean simpleBean);
    void onAttitudeCancelled(SimpleBean simpleBean);

    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();
}
