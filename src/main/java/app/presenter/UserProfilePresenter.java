/*
 * Handles an author profile by fetching author info and following or unfollowing the author
 * through a CommentRequests instance. Each request forwards the caller's dialog flags and the
 * view's transformer. In onNext it casts the response for the view: AuthorInfoBean for the info,
 * FollowBean for a follow and SimpleBean for an unfollow. Every onError is empty, so a failure
 * results in no view callback.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.AuthorInfoBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.CommentRequests;
import app.contract.ThirdPartyLoginPresenter;

public class UserProfilePresenter extends ThirdPartyLoginPresenter {



    public Context context;
    /**
     * Each presenter instance creates its own repository when it is constructed.
     */
    public CommentRequests repository = new CommentRequests();

    public UserProfilePresenter(Context context) {
        this.context = context;
    }


    @Override
    public void requestCancelFollow(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // provideTransformer is read from getView() with no null check, so a view must be attached
        // at call time. The callbacks check getView() again before using it.
        repository.putCancelFollow(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().onFollowCancelled((SimpleBean) data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });

    }

    @Override
    public void requestFollow(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // A follow returns a FollowBean, not the SimpleBean that requestCancelFollow receives, so
        // the two result handlers are not interchangeable.
        repository.postFollow(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().onFollowResult((FollowBean) data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    @Override
    public void requestAuthorInfo(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.getAuthorInfo(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object data) {
                        if (getView() != null) {
                            getView().onAuthorInfo((AuthorInfoBean) data);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

}
