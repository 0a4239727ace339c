/*
 * Drives identity verification through an UploadRequests object. uploadVerifiedImage sends an
 * image part with extra fields and hands the UploadPictureBean to showVerifiedPicture, and
 * requestVerified submits the form fields and hands a VerifiedBean to showVerified. Both forward
 * the loading flags and the view's lifecycle binding, and neither reports failures to the view.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.UploadRequests;

import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.VerifiedBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * The superclass is written in full because it shares this class's simple name.
 */
public class VerifiedPresenter extends app.contract.VerifiedPresenter {
    /**
     * Created once in the constructor and shared by the form call and the image upload.
     */
    public UploadRequests model;
    public Context context;


    public VerifiedPresenter(Context context) {
        this.model = new UploadRequests<>();
        this.context = context;
    }


    @Override
    public void requestVerified(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // Form fields go through getAuthentication, and the reply is a VerifiedBean. Needs an attached
        // view at call time.
        model.getAuthentication(context, parame,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the view may detach before the reply arrives. A reply
                    // that is not a VerifiedBean makes the cast throw ClassCastException.
                    getView().showVerified((VerifiedBean) response);
                }
            }

            // A failed verification calls nothing on the view.
            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void uploadVerifiedImage(MultipartBody.Part parame, HashMap<String, String> otherParams,boolean isShowLoading, boolean isCancelable) {
        // The image part and otherParams go together through uploadPictures. The UploadPictureBean
        // result goes to showVerifiedPicture.
        model.uploadPictures(context, parame,otherParams ,isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Delivered only while a view is still attached when the upload completes.
                    getView().showVerifiedPicture((UploadPictureBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
