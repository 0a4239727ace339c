/*
 * Declares the presenter contract for group labels, bound to CreateGroupLabelView: uploading a
 * cover image, creating a label and listing labels.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;
import okhttp3.MultipartBody;

public abstract class CreateGroupLabelPresenter extends BasePresenter<CreateGroupLabelView> {
    /**
     * The image goes in as an OkHttp multipart part beside the usual string map, so the file is
     * passed separately from the text fields.
     */
    public abstract void uploadGroupLabelCover(MultipartBody.Part multipartBody, HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCreateGroupLabel(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestGroupLabelList(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
