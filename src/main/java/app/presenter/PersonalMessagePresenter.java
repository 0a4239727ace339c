/*
 * Loads personal messages, deletes them in a batch through batchDeleteNotify, and marks them read
 * through two calls, eliminateRemindFansFollows and remindStatusMessage, using a single
 * FormPostRequest. Each method reads the transformer from the view cast to PersonalMessageView,
 * forwards the stored Context, caller params and dialog flags, and in onNext casts the reply and
 * calls one view method if a view is attached. Every method ignores errors.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.FormPostRequest;
import app.contract.AuthorPresenterBase;
import app.contract.PersonalMessageView;

import com.ixleto.preread.bean.PersonalMessageBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter for personal messages.
 */
public class PersonalMessagePresenter extends AuthorPresenterBase {
    public Context context;
    public FormPostRequest api = new FormPostRequest<>();

    public PersonalMessagePresenter(Context context) {
        this.context = context;
    }

    /**
     * Which messages are deleted is set entirely by params; the reply is a SimpleBean for
     * onDeleteSuccess.
     */
    public void deleteMessages(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        api.batchDeleteNotify(context, params, isShowDialog, isCancelable,
                ((PersonalMessageView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onDeleteSuccess((SimpleBean) response);
                        }
                    }

                    // Errors give the view no callback.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    public void getPersonalMessages(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The message list reply is cast to PersonalMessageBean; this is the only method here
        // whose result is not a SimpleBean.
        api.personalMessage(context, params, isShowDialog, isCancelable,
                ((PersonalMessageView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // Skips delivery if the view detached while the request ran.
                        if (getView() != null) {
                            getView().onPersonalMessages((PersonalMessageBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Goes through eliminateRemindFansFollows. The response must cast to SimpleBean.
     */
    public void readMessages(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Reports to onMarkReadSuccess, distinct from readMessage's onMessageRead, so the view can
        // tell the two read calls apart.
        api.eliminateRemindFansFollows(context, params, isShowDialog, isCancelable,
                ((PersonalMessageView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onMarkReadSuccess((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Goes through remindStatusMessage. The response must cast to SimpleBean.
     */
    public void readMessage(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Needs an attached view when called, like every method here, because the cast view's
        // transformer is read first.
        api.remindStatusMessage(context, params, isShowDialog, isCancelable,
                ((PersonalMessageView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onMessageRead((SimpleBean) response);
                        }
                    }

                    // No view method runs on failure.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
