/*
 * Sends one item action. requestItemAction hands an Object-valued parameter map to
 * ProfileRequests.updateMessage together with the loading flags and the view's lifecycle binding,
 * and reports the SimpleBean reply through onItemActionDone.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.ProfileRequests;

import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Its request map has Object values, unlike the String-valued maps used by most other presenters
 * here.
 */
public class ReportPresenter extends app.contract.ItemActionPresenter {
    /**
     * Created once in the constructor for the single call below.
     */
    public ProfileRequests model;
    public Context context;

    public ReportPresenter(Context context) {
        this.model = new ProfileRequests<>();
        this.context = context;
    }

    @Override
    public void requestItemAction(HashMap<String, Object> parame, boolean isShowLoading, boolean isCancelable) {
        // The Object-valued map goes to updateMessage without a cast. Needs an attached view at call
        // time, and errors are ignored.
        model.updateMessage(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the reply may arrive after the view has detached; a
                    // reply that is not a SimpleBean throws ClassCastException.
                    getView().onItemActionDone((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
