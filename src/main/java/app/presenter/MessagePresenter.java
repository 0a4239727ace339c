/*
 * Fetches the interaction count and the message-read state through a FollowRequests instance and
 * hands each result to the view. Both requests pass the caller's dialog flags and the view's
 * transformer through. On success they cast the response to InteractionCountBean or
 * MessageReadBean. On failure neither calls the view; each shows a short toast with the message
 * that ExceptionHandle derives from the error, and only while a view is attached.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.InteractionCountBean;
import com.ixleto.preread.bean.MessageReadBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.FollowRequests;
import app.contract.InteractionPresenter;

public class MessagePresenter extends InteractionPresenter {

    public Context context;
    public FollowRequests repository = new FollowRequests();

    public MessagePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadInteractionCount(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Needs an attached view at call time, because provideTransformer is read from getView()
        // before the request is made.
        repository.getinteractioncount(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().onInteractionCount((InteractionCountBean) bean);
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

    @Override
    public void loadMessageRead(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // loadMessageRead maps to messageIsRead, and success delivers a MessageReadBean to
        // onMessageRead.
        repository.messageIsRead(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().onMessageRead((MessageReadBean) bean);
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
}
