/*
 * Sends collection requests through a ShareRequests instance and forwards each response to the
 * view: batch delete, single remove and the list fetch. Every method passes the caller's dialog
 * flags and the view's transformer through unchanged. On success it casts the response to the bean
 * the view expects: SimpleBean for both deletions and MyCollectionBean for the list. Each onError
 * is empty, so the view gets no call when a request fails.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.MyCollectionBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.ShareRequests;
import app.contract.MyCollectionPresenter;

public class CollectionPresenter extends MyCollectionPresenter {
    public Context context;
    public ShareRequests repository = new ShareRequests();


    public CollectionPresenter(Context context) {
        this.context = context;
    }

    /**
     * Takes an Object-valued map, unlike the other two requests, so the payload values need not be
     * strings.
     */
    @Override
    public void requestBatchDelete(HashMap<String, Object> params, boolean isShowDialog, boolean isCancelable) {
        // The view must be attached here, because provideTransformer is called on getView()
        // without a null check. The callbacks check getView() again before using it.
        repository.batchDelete(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onBatchDeleted((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    @Override
    public void requestCollectionRemove(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.deleteCollectionMessage(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onCollectionRemoved((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    @Override
    public void requestMyCollection(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.myCollectionList(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        // The cast assumes myCollectionList delivers a MyCollectionBean for this
                        // call. Any other type would throw ClassCastException inside onNext.
                        if (getView() != null) {
                            getView().showMyCollection((MyCollectionBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }




}
