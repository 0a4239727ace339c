/*
 * Issues adopt, member-list and remove-member requests through a NoticeRequests instance and
 * returns each response to the view. The class extends the contract type of the same simple name,
 * so its extends clause is fully qualified. Each method passes the caller's dialog flags and the
 * view's transformer through unchanged. Adopt and remove deliver a SimpleBean, and the list
 * delivers a MemberBean. Errors are dropped by empty onError handlers.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.MemberBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.NoticeRequests;

public class MemberPresenter extends app.contract.MemberPresenter {
    public Context context;
    public NoticeRequests repository = new NoticeRequests();

    public MemberPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void adoptUser(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // provideTransformer is read from getView() without a null check, so the view must be
        // attached when any of these methods runs. Only the callbacks guard against a missing
        // view.
        repository.adoptUser(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().onUserAdopted((SimpleBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    @Override
    public void loadMemberInfo(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.getMemberList(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            // loadMemberInfo calls getMemberList and expects a MemberBean; the
                            // cast throws ClassCastException if the repository delivers another
                            // type.
                            getView().onMemberInfo((MemberBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    @Override
    public void removeMember(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.removeMember(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().onMemberRemoved((SimpleBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }




}
