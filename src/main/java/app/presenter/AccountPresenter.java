/*
 * Runs the password login and third-party login requests through a HistoryRequests instance and
 * passes each result back to the attached view. Each method builds a ResponseCallback, hands the
 * view's transformer to the repository, and on success casts the response to LoginBean for the
 * view. On failure, each request shows a short toast with the message that ExceptionHandle derives
 * from the error.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.HistoryRequests;
import app.contract.LoginPresenter2;

public class AccountPresenter extends LoginPresenter2 {
    public Context context;
    /**
     * Each presenter creates its own repository when it is constructed, and both requests go
     * through it.
     */
    public HistoryRequests repository = new HistoryRequests();

    public AccountPresenter(Context context) {
        this.context = context;
    }

    /**
     * The caller's isShowDialog and isCancelable are ignored; both are always sent as true.
     */
    @Override
    public void requestLogin(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // provideTransformer is read from getView() before the request starts, so a view must be
        // attached when this is called. Only the callbacks guard against a null view.
        repository.login(context, params, true, true,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().showLoginResult((LoginBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        if (getView() != null) {
                            com.blankj.utilcode.util.ToastUtils.showShort(ExceptionHandle.handle(e).message);
                        }
                    }
                });

    }



    /**
     * Like requestLogin, this ignores the caller's isShowDialog and isCancelable and sends true
     * for both.
     */
    @Override
    public void requestThirdLogin(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.thirdLogin(context, params, true, true,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().showThirdLogin((LoginBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        if (getView() != null) {
                            // The raw error code reaches the view before the toast, so the view
                            // can react to a specific code. requestLogin passes no code.
                            getView().onLoginStatus(e.code);
                            com.blankj.utilcode.util.ToastUtils.showShort(ExceptionHandle.handle(e).message);
                        }
                    }
                });
    }


}
