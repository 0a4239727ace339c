/*
 * Declares verification requests: an image upload sent as an OkHttp multipart part, and the
 * verification submission with a string map.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;
import okhttp3.MultipartBody;

public abstract class VerifiedPresenter extends BasePresenter<VerifiedView> {
    public abstract void uploadVerifiedImage(MultipartBody.Part multipartBody, HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestVerified(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
}
