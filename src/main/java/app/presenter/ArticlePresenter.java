/*
 * Handles the article editor's server calls: loading labels, loading a news detail, saving a
 * draft, publishing, and uploading one picture, all through one MultipartFormRequest. Each method
 * forwards its arguments plus the stored Context and the view's transformer, then casts the
 * response in onNext to the bean type its view method expects. Results reach the view only if it
 * is still attached, and no method reports an error to the view. The view must be attached when
 * any method is called, since its transformer is read before the request begins.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.MultipartFormRequest;
import app.contract.NewsPublishPresenter;
import app.contract.NewsPublishView;

import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.ReturnNewsDetailBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Presenter for news/article operations and picture upload.
 */
public class ArticlePresenter extends NewsPublishPresenter {
    public Context context;
    /**
     * Single request object shared by all five methods; it is created with the presenter and not
     * replaced in this class.
     */
    public MultipartFormRequest api = new MultipartFormRequest<>();

    public ArticlePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadLabels(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The response is cast to LablesBean; a reply of any other type makes the cast in onNext
        // throw ClassCastException.
        api.getLabels(context, params, isShowDialog, isCancelable,
                ((NewsPublishView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // Skips delivery when the view has gone away before the reply came back.
                        if (getView() != null) {
                            getView().onLabelsLoaded((LablesBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses updateDraft. The response must cast to SimpleBean.
     */
    @Override
    public void updateNews(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The params map goes to updateDraft exactly as the caller built it; nothing is added or
        // checked here.
        api.updateDraft(context, params, isShowDialog, isCancelable,
                ((NewsPublishView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onNewsUpdated((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void loadNewsDetail(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Fetches one news item's detail; the reply is cast to ReturnNewsDetailBean for
        // onNewsDetail.
        api.getNewsDetail(context, params, isShowDialog, isCancelable,
                ((NewsPublishView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onNewsDetail((ReturnNewsDetailBean) response);
                        }
                    }

                    // A failed detail load calls nothing on the view.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    /**
     * Uses postNews. The response must cast to SimpleBean.
     */
    @Override
    public void publishNews(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // Both publishNews and updateNews get a SimpleBean back, but they report to different view
        // methods, so the view can tell a publish from a draft save.
        api.postNews(context, params, isShowDialog, isCancelable,
                ((NewsPublishView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onNewsPublished((SimpleBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }

    @Override
    public void uploadPicture(MultipartBody.Part part, HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The file part travels separately from the string params; both are passed unchanged to
        // uploadPictures, and the result arrives as an UploadPictureBean.
        api.uploadPictures(context, part, params, isShowDialog, isCancelable,
                ((NewsPublishView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        if (getView() != null) {
                            getView().onPictureUploaded((UploadPictureBean) response);
                        }
                    }

                    // A failed upload calls nothing on the view.
                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
