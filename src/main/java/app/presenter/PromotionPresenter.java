/*
 * Loads a promotion list and, for updatePromotion, calls removeExtension, both through one
 * PagedQueryRequest reporting to a PromotionView. The base class is
 * app.contract.CommunityPresenter, not the CommunityPresenter class in this package. Each reply is
 * cast in onNext and delivered only while the view is attached, and errors are ignored.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.PagedQueryRequest;
import app.contract.CommunityPresenter;
import app.contract.PromotionView;

import com.ixleto.preread.bean.PromotionBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for promotion operations.
 */
public class PromotionPresenter extends CommunityPresenter {
    public Context context;
    public PagedQueryRequest api;

    public PromotionPresenter(Context context) {
        this.context = context;
        // api is built here instead of at its declaration; it is set before any method can use it.
        this.api = new PagedQueryRequest<>();
    }

    @Override
    public void loadPromotion(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The list reply is cast to PromotionBean; the view must be attached when this is called.
        api.getPromotionList(context, params, isShowDialog, isCancelable,
                ((PromotionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onPromotion((PromotionBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses removeExtension. The response must cast to SimpleBean.
     */
    @Override
    public void updatePromotion(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Its reply goes to onPromotionSuccess, not to onPromotion, so list and update results
        // never share a handler.
        api.removeExtension(context, params, isShowDialog, isCancelable,
                ((PromotionView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onPromotionSuccess((SimpleBean) response);
                        }
                    }

                    // A failed update calls nothing on the view.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
