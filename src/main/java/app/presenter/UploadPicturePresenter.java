/*
 * Handles picture upload and enterprise authentication through one AvatarUploadRequest.
 * uploadPicture sends a multipart part with extra String fields and passes the UploadPictureBean
 * reply to showUploadedPicture. requestEnterpriseAuthentication sends an Object-valued map and
 * passes a SimpleBean reply to onEnterpriseAuthenticationSent. Both pass the view's lifecycle
 * binding, and neither reports failures to the view.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.AvatarUploadRequest;

import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * The superclass is written in full because it shares this class's simple name.
 */
public class UploadPicturePresenter extends app.contract.UploadPicturePresenter {
    /**
     * Created once in the constructor and shared by both calls.
     */
    public AvatarUploadRequest model;
    public Context context;

    public UploadPicturePresenter(Context context) {
        this.model = new AvatarUploadRequest<>();
        this.context = context;
    }

    @Override
    public void uploadPicture(MultipartBody.Part picture, HashMap<String, String> otherParams, boolean isShowLoading, boolean isCancelable) {
        // The picture part and otherParams are forwarded as given. The view must be attached here,
        // since bindLifecycle() is read from getView() without a check.
        this.model.uploadPictures(context, picture, otherParams, isShowLoading, isCancelable, this.getView().bindLifecycle(), new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because an upload can finish after the view has gone; a reply
                    // of another type throws ClassCastException at the cast.
                    getView().showUploadedPicture((UploadPictureBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestEnterpriseAuthentication(HashMap<String, Object> parame, boolean isShowLoading, boolean isCancelable) {
        // The raw HashMap cast lets the Object-valued map reach enterpriseAuthentication unchanged. The reply
        // goes to onEnterpriseAuthenticationSent as a SimpleBean.
        this.model.enterpriseAuthentication(context, (HashMap) parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Delivered only while a view is still attached.
                    getView().onEnterpriseAuthenticationSent((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
