/*
 * Loads the label list and saves the user's chosen labels through a FavoriteRequests instance,
 * returning each result to the view. Loading yields a LablesBean and saving yields a SimpleBean.
 * Failures in either call are dropped without a view callback.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.FavoriteRequests;
import app.contract.ProfileSavePresenter;

public class LabelPresenter extends ProfileSavePresenter {
    public Context context;
    public FavoriteRequests repository = new FavoriteRequests();



    public LabelPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadLabels(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // getView() must be non-null here, since provideTransformer is read without a check. The
        // callbacks check it again.
        repository.getLabels(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object bean) {
                        if (getView() != null) {
                            getView().onLabels((LablesBean) bean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

    /**
     * The save payload is an Object-valued map, so it can carry non-string values that the String
     * map of loadLabels cannot.
     */
    @Override
    public void saveLabels(HashMap<String, Object> params, boolean isShowDialog, boolean isCancelable) {
        repository.postUserLabel(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object simpleBean) {
                        if (getView() != null) {
                            getView().onLabelActionSuccess((SimpleBean) simpleBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });


    }

}
