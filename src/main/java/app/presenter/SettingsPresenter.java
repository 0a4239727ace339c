/*
 * Updates a setting through a ReportRequest. requestSimpleAction hands an Object-valued parameter
 * map to updatename with the loading flags and the view's lifecycle binding, and passes the
 * SimpleBean reply to onSimpleActionDone.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.ReportRequest;

import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

public class SettingsPresenter extends app.contract.SimpleActionPresenter2 {
    /**
     * Created once in the constructor for the single call below.
     */
    public ReportRequest model;
    /**
     * The constructor's context, passed as the first request argument.
     */
    public Context context;

    public SettingsPresenter(Context context) {
        this.model = new ReportRequest<>();
        this.context = context;
    }

    @Override
    public void requestSimpleAction(HashMap<String, Object> parame, boolean isShowLoading, boolean isCancelable) {
        // The raw HashMap cast passes the Object-valued params to updatename as they are. A view
        // must be attached, and errors are not reported.
        model.updatename(context, (HashMap) parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the view may detach while the request runs. A reply of
                    // another type makes the cast throw ClassCastException.
                    getView().onSimpleActionDone((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
