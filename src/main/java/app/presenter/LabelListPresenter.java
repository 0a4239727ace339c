/*
 * Loads the label list through a SimpleMapRequest and hands it to a LabelsLoadView. A successful
 * reply is cast to LablesBean and passed to onLabels, while a failure calls onLabelsEmpty, so an
 * attached view gets an answer either way.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.SimpleMapRequest;
import app.contract.LabelPresenter;
import app.contract.LabelsLoadView;

import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter that loads the label list.
 */
public class LabelListPresenter extends LabelPresenter {
    public Context context;
    public SimpleMapRequest api = new SimpleMapRequest<>();

    public LabelListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadLabelList(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The view is read before the request, so it must be attached when this is called.
        api.getLabels(context, params, isShowDialog, isCancelable,
                ((LabelsLoadView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onLabels((LablesBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        // Unlike most presenters here, errors are reported: the view is told the
                        // list is empty, and the exception itself is not passed on.
                        if (getView() != null) {
                            getView().onLabelsEmpty();
                        }
                    }
                });
    }
}
