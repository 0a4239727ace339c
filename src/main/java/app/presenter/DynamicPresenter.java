/*
 * Sends dynamic-feed actions through one LikeRequest: a history read and three writes. Each method
 * passes the caller's parameter map, the loading and cancel flags and the view's lifecycle
 * binding. On success, the read casts its reply to DynamicBean and each write casts to SimpleBean
 * before calling the view. None of the four calls sends anything to the view on failure.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.LikeRequest;

import com.ixleto.preread.bean.DynamicBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Dynamic-feed presenter over a LikeRequest. cancelAppreciate calls onDynamicUnliked; fetchDynamics
 * uses getHistoryDynamic and calls showDynamic. deleteDynamic uses removedynamic and calls
 * onDynamicDeleted; likeDynamic uses userAppreciate and calls onDynamicLiked.
 * Follow this mapping, not the method names.
 */
public class DynamicPresenter extends app.contract.DynamicPresenter {
    /**
     * Created once in the constructor and shared by all four calls.
     */
    public LikeRequest model;
    /**
     * The constructor's context, passed as the first argument of each request.
     */
    public Context context;

    public DynamicPresenter(Context context) {
        this.model = new LikeRequest<>();
        this.context = context;
    }

    public void cancelAppreciate(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // bindLifecycle() is called on getView() without a check, so a view must be attached when
        // this method runs; the same holds for the other three methods.
        model.cancelAppreciate(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the view can detach while the request is in flight.
                    getView().onDynamicUnliked((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    public void fetchDynamics(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        model.getHistoryDynamic(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // A reply that is not a DynamicBean makes this cast throw ClassCastException.
                    getView().showDynamic((DynamicBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    public void deleteDynamic(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        model.removedynamic(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // The delete reply is a SimpleBean, the same type as like and unlike, so only
                    // the callback tells them apart.
                    getView().onDynamicDeleted((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    public void likeDynamic(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        model.userAppreciate(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Delivered only while a view is still attached.
                    getView().onDynamicLiked((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
