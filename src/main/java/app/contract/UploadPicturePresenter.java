/*
 * Declares two requests: a picture upload, sent as an OkHttp multipart part with a string map, and
 * an enterprise authentication request whose map takes Object values.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;
import okhttp3.MultipartBody;

public abstract class UploadPicturePresenter extends BasePresenter<UploadPictureView> {
    public abstract void requestEnterpriseAuthentication(HashMap<String, Object> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void uploadPicture(MultipartBody.Part multipartBody, HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
}
