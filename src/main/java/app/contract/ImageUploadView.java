/*
 * The upload outcome arrives as an UpLoadImgBean through onImageUploaded. It also exposes the
 * transformer type RequestExecutor.execute takes.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.UpLoadImgBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for image upload operations
 */
public interface ImageUploadView extends BaseView {

    void onImageUploaded(final UpLoadImgBean upLoadImgBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
