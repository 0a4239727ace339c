/*
 * Declares callbacks for an uploaded picture, as UploadPictureBean, and for an enterprise
 * authentication acknowledgement, as SimpleBean.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;

public interface UploadPictureView extends BaseView {
    void showUploadedPicture(UploadPictureBean uploadPictureBean);
    void onEnterpriseAuthenticationSent(SimpleBean simpleBean);

    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();
}
