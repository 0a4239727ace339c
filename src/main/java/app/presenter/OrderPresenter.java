/*
 * Sends order actions and the order-list fetch through an OrderRequests instance and returns each
 * response to the view; the actions are confirm, refuse and mark as read. The class extends the
 * contract type with the same simple name, so the parent is written with its full package. Each
 * method hands the view's transformer to the repository. In onNext the response is cast to
 * SimpleBean for the three actions and to OrderBean for the list. Every onError handler is empty,
 * so a failed request produces no view callback.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.OrderBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.OrderRequests;

public class OrderPresenter extends app.contract.OrderPresenter {
    public Context context;
    public OrderRequests repository = new OrderRequests();




    public OrderPresenter(Context context) {
        this.context = context;
    }

    public void confirmOrder(HashMap<String, String> params,  boolean isShowDialog, boolean isCancelable) {
        // This holds for all four methods: getView() must be non-null when they are called, since
        // provideTransformer is read from it without a check. The callbacks check it again because
        // they run later.
        repository.confirm(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onOrderConfirmed((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    public void loadOrders(HashMap<String, String>  params,  boolean isShowDialog, boolean isCancelable) {
        // The list comes from getQuoteOrderList and is delivered to showOrder as an OrderBean.
        repository.getQuoteOrderList(context,  params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object orderBean) {
                        if (getView() != null) {
                            getView().showOrder((OrderBean) orderBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    /**
     * isShowDialog and isCancelable pass through unchanged, as in every order request.
     */
    public void refuseOrder(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        repository.refuse(context, params,  isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onOrderRefused((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    public void markOrderRead(HashMap<String, String> params,  boolean isShowDialog, boolean isCancelable) {
        // Marking an order as read goes through remindStatusMessage and reports success through
        // onOrderRead with the SimpleBean response.
        repository.remindStatusMessage(context, params,  isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onOrderRead((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

}
