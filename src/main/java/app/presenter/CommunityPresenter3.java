/*
 * Fetches the user's community data through a BannerRequests instance and, on success, hands it to
 * the view as MyCommnityBean; failures are ignored.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.MyCommnityBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.BannerRequests;
import app.contract.MyCommunityPresenter;

public class CommunityPresenter3 extends MyCommunityPresenter {
    public Context context;
    public BannerRequests repository = new BannerRequests();

    public CommunityPresenter3(Context context) {
        this.context = context;
    }

    /**
     * Requires an attached view when called, because provideTransformer is read from getView()
     * without a check. The dialog flags pass through as given.
     */
    public void loadCommunity(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.myCommunity(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().showMyCommunity((MyCommnityBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

}
