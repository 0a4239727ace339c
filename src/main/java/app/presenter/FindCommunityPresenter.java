/*
 * Serves a community discovery screen through a ListRequests object. One call fetches the list of
 * communities to find, and another applies to join one. Both pass the caller's parameters, the
 * loading flags and the view's lifecycle binding, and each casts its reply before handing it to
 * its own view callback.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.ListRequests;

import com.ixleto.preread.bean.FindCommunityBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * The superclass is written in full because it shares this class's simple name.
 */
public class FindCommunityPresenter extends app.contract.FindCommunityPresenter {

    /**
     * Created once in the constructor and shared by both calls.
     */
    public ListRequests model;
    public Context context;

    public FindCommunityPresenter(Context context) {
        this.model = new ListRequests<>();
        this.context = context;
    }

    @Override
    public void requestApplyJoin(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestApplyJoin uses getApplyJoin and answers with a SimpleBean through
        // onJoinApplied.
        model.getApplyJoin(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the view may detach before the reply comes back.
                    getView().onJoinApplied((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestFindCommunity(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // requestFindCommunity uses getFindCommunityList and delivers the FindCommunityBean through
        // showFindCommunity. The list data therefore arrives on this call, not the one above.
        model.getFindCommunityList(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // A reply that is not a FindCommunityBean makes this cast throw
                    // ClassCastException. If the view has detached, the reply is dropped.
                    getView().showFindCommunity((FindCommunityBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
