/*
 * Uploads one image through a MultipartUploadRequest and passes the resulting UpLoadImgBean to an
 * ImageUploadView while it is attached. The file part and an Object-valued params map go to
 * uploadFile together with the stored Context, the dialog flags and the view's transformer. The
 * class extends app.contract.ImageUploadPresenter by its full name because it shares that simple
 * name.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.MultipartUploadRequest;
import app.contract.ImageUploadView;

import com.ixleto.preread.bean.UpLoadImgBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Presenter that uploads an image and hands the result to its view.
 */
public class ImageUploadPresenter extends app.contract.ImageUploadPresenter {
    public Context context;
    public MultipartUploadRequest api = new MultipartUploadRequest<>();

    public ImageUploadPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void uploadImage(MultipartBody.Part part, HashMap<String, Object> params,
                           boolean isShowDialog, boolean isCancelable) {
        // The view must be attached when this runs, since its transformer is read before the
        // upload starts.
        api.uploadFile(context, part, params, isShowDialog, isCancelable,
                ((ImageUploadView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onImageUploaded((UpLoadImgBean) response);
                        }
                    }

                    // A failed upload calls nothing on the view.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
