/*
 * Declares the callbacks for the group label screen: an uploaded picture as UploadPictureBean, a
 * CreateGroupLabelBean result and a plain SimpleBean acknowledgement.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.CreateGroupLabelBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;

public interface CreateGroupLabelView extends BaseView {
    void showGroupLabelPicture(UploadPictureBean uploadPictureBean);
    void showCreateGroupLabel(CreateGroupLabelBean createGroupLabelBean);
    void onGroupLabelCreated(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();

}
