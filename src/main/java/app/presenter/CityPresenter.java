/*
 * Loads a base-area list for a city screen. requestCityList passes the caller's parameters and
 * loading flags to a ReadStatusRequest along with the view's lifecycle binding, and casts the
 * reply to CityBean before handing it to showCity.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.ReadStatusRequest;

import com.ixleto.preread.bean.CityBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * The superclass is written in full because its simple name is the same as this class's name.
 */
public class CityPresenter extends app.contract.CityPresenter {
    public ReadStatusRequest model;
    public Context context;


    public CityPresenter(Context context) {
        this.model = new ReadStatusRequest<>();
        this.context = context;
    }
    @Override
    public void requestCityList(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // getView() is used here without a null check, so a view must be attached when this runs;
        // onNext checks again because the view can detach before the reply arrives.
        this.model.getBaseareaList(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(), new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().showCity((CityBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {

            }
        });
    }
}
