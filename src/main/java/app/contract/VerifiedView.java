/*
 * Declares callbacks for a verification image upload, as UploadPictureBean, and for the
 * verification result, as VerifiedBean.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.VerifiedBean;

public interface VerifiedView extends BaseView {
    void showVerifiedPicture(UploadPictureBean uploadPictureBean);
    void showVerified(VerifiedBean verifiedBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();
}
