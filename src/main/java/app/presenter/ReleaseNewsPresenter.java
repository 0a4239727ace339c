/*
 * Loads the user's released news list and deletes a news item through a ReportRequests instance,
 * returning each response to the view. The list arrives as a ReleaseNewsBean and the delete result
 * as a SimpleBean. The parent has the same simple name in app.contract, so it is fully qualified.
 * Failures in both calls are ignored.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.ReleaseNewsBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.ReportRequests;

public class ReleaseNewsPresenter extends app.contract.ReleaseNewsPresenter {
    public Context context;
    public ReportRequests repository = new ReportRequests();


    public ReleaseNewsPresenter(Context context) {
        this.context = context;
    }

    public void loadReleaseNews(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The view must be attached when this runs, because provideTransformer is taken from
        // getView() without a null check.
        repository.userNewsList(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object releaseNewsBean) {
                        if (getView() != null) {
                            getView().showReleaseNews((ReleaseNewsBean) releaseNewsBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    public void deleteNews(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // A failed delete produces no callback, so the view hears nothing unless onNext fires.
        repository.deleteNews(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onReleaseNewsDeleted((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

}
