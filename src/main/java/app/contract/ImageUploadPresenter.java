/*
 * uploadImage takes a multipart file part and an Object-valued map alongside the loading and
 * cancelable flags. Its outcome goes to ImageUploadView.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Contract for image upload operations
 */
public abstract class ImageUploadPresenter extends BasePresenter<ImageUploadView> {

    public abstract void uploadImage(MultipartBody.Part body, HashMap<String, Object> map,
                                      boolean isShowLoading, boolean isCancelable);
}
