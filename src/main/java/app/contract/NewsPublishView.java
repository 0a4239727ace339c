/*
 * Has one callback for each NewsPublishPresenter request. Labels load as a LablesBean, an uploaded
 * picture as an UploadPictureBean and a news detail as a ReturnNewsDetailBean, while update and
 * publish each report only a SimpleBean. provideTransformer gives the transformer
 * RequestExecutor.execute expects.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.ReturnNewsDetailBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for news publish operations
 */
public interface NewsPublishView extends BaseView {

    void onLabelsLoaded(final LablesBean labelsBean);

    void onPictureUploaded(final UploadPictureBean uploadPictureBean);

    void onNewsDetail(final ReturnNewsDetailBean returnNewsDetailBean);

    void onNewsUpdated(final SimpleBean simpleBean);

    void onNewsPublished(final SimpleBean simpleBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
