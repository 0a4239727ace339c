/*
 * Promotion requests whose results go to the attached PromotionView. Load and update share one
 * signature: a String map plus the loading and cancelable flags.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class CommunityPresenter extends BasePresenter<PromotionView> {
    public abstract void loadPromotion(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void updatePromotion(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
