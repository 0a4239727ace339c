/*
 * Manages group labels through a CommentRequest: it uploads a cover picture, reads the label list
 * and creates a label. The upload sends a multipart part plus a map of extra fields, and the other
 * two send only a parameter map. All three pass the view's lifecycle binding and hand their cast
 * reply to a separate view callback. No failure reaches the view.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.CommentRequest;

import com.ixleto.preread.bean.CreateGroupLabelBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class GroupLabelPresenter extends app.contract.CreateGroupLabelPresenter {
    /**
     * Created once in the constructor, so upload, list and create all share this request object.
     */
    public CommentRequest model;
    public Context context;

    public GroupLabelPresenter(Context context) {
        this.model = new CommentRequest<>();
        this.context = context;
    }

    @Override
    public void uploadGroupLabelCover(MultipartBody.Part parame, HashMap<String, String> otherParams, boolean isShowLoading, boolean isCancelable) {
        // The picture part and otherParams are passed as given. The view must be attached here,
        // since bindLifecycle() is read from getView() without a check.
        model.uploadPictures(context, parame, otherParams, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Checked again because the view may detach while the upload runs.
                    getView().showGroupLabelPicture((UploadPictureBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestGroupLabelList(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // The list comes from getLableList, while creation below uses createGroup. Keep that
        // pairing when changing the request class.
        model.getLableList(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // The list reply is a CreateGroupLabelBean; any other type makes the cast
                    // throw ClassCastException.
                    getView().showCreateGroupLabel((CreateGroupLabelBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    @Override
    public void requestCreateGroupLabel(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        model.createGroup(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(), new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Creation replies with a SimpleBean only, so the view has to ask for the list
                    // again to see the new label.
                    getView().onGroupLabelCreated((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }
}
