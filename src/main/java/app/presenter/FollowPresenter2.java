/*
 * Handles following lists, recommended follows, clearing the new-fans reminder, and follow and
 * unfollow actions, each as one ArticleRequests call whose result goes back to the view. The class
 * shares its simple name with its parent in app.contract, so the extends clause names that parent
 * by its full package. Every method passes the caller's dialog flags and the view's transformer
 * through. In onNext it casts the response to the bean that the matching view method takes. Only
 * the following-list request tells the view about a failure; the other requests leave the view
 * unchanged when they fail.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.MyFollowingorFansBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.ArticleRequests;

public class FollowPresenter2 extends app.contract.FollowPresenter2 {
    public Context context;
    public ArticleRequests repository = new ArticleRequests();

    public FollowPresenter2(Context context) {
        this.context = context;
    }

    /**
     * userId goes to the repository as its own argument beside the params map, not inside it.
     */
    public void loadFollowingList(HashMap<String, String> params, int userId, boolean isShowDialog, boolean isCancelable) {
        // getView() must be non-null when any of these methods runs, since provideTransformer is
        // read from it without a check.
        repository.getFollowOrFansList(context, params, userId, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object myFollowingorFansBean) {
                        if (getView() != null) {
                            getView().showFollowingOrFans((MyFollowingorFansBean) myFollowingorFansBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        // A failure is reported only as onFollowEmpty; no error code or message is
                        // passed along.
                        if (getView() != null) {
                            getView().onFollowEmpty();
                        }
                    }
                });
    }

    public void loadRecommendFollow(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.getRecommendFollow(context, params,  isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object myFollowingorFansBean) {
                        // Recommendations use the same MyFollowingorFansBean type as the
                        // following/fans list but go to a separate view method.
                        if (getView() != null) {
                            getView().showRecommendFollow((MyFollowingorFansBean) myFollowingorFansBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    public void clearNewFansReminder(HashMap<String, String> params,  boolean isShowDialog, boolean isCancelable) {
        repository.eliminateRemindFansFollow(context, params,  isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onNewFansReminderCleared((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    /**
     * followUser expects a FollowBean back, while unfollowUser below receives a SimpleBean. The
     * two responses are not interchangeable.
     */
    public void followUser(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.postFollow(context, params,  isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object followBean) {
                        if (getView() != null) {
                            getView().onUserFollowed((FollowBean) followBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    public void unfollowUser(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.putCancelFollow(context, params,  isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onUserUnfollowed((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }
}
