/*
 * Covers phone verification and password change through a SearchRequests object. requestPhoneCode
 * fetches a code and passes the PhoneCodeBean to onPhoneCodeSuccess, and requestUpdatePwd sends
 * the new password fields and passes a SimpleBean to onPasswordUpdated. Both forward the caller's
 * parameter map, the loading flags and the view's lifecycle binding.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.SearchRequests;

import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

public class PhoneVerifyPresenter extends app.contract.PhoneCodePresenter {
    /**
     * Created once in the constructor and shared by both calls.
     */
    public SearchRequests model;
    public Context context;

    public PhoneVerifyPresenter(Context context) {
        this.model = new SearchRequests<>();
        this.context = context;
    }

    @Override
    public void requestUpdatePwd(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // Uses updatePwd and answers with a SimpleBean.
        this.model.updatePwd(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the view may detach before the reply arrives; a failed
                    // update calls nothing on the view.
                    getView().onPasswordUpdated((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestPhoneCode(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // Uses getPhoneCode and delivers the PhoneCodeBean. Needs an attached view at call time,
        // and errors are dropped.
        this.model.getPhoneCode(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Delivered only while a view is attached; a reply of another type throws
                    // ClassCastException at the cast.
                    getView().onPhoneCodeSuccess((PhoneCodeBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
