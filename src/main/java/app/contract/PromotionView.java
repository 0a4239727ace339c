/*
 * View for CommunityPresenter. Loading yields a PromotionBean through onPromotion, while
 * onPromotionSuccess receives just a SimpleBean.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.PromotionBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

public interface PromotionView extends BaseView {
    void onPromotion(final PromotionBean promotionBean);
    void onPromotionSuccess(final SimpleBean simpleBean);
    <T> ObservableTransformer<T, T> provideTransformer();
}
