package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.RecordRequests;

import com.ixleto.preread.bean.BannerBean;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.NewsBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Home-screen presenter over RecordRequests. Only the three loads that fill the screen (labels,
 * banners, news) tell the view about failure, via showHomeEmpty. The other calls drop errors
 * silently.
 */
public class ContentPresenter extends app.contract.HomePresenter {
    public RecordRequests model;
    public Context context;

    public ContentPresenter(Context context) {
        this.model = new RecordRequests<>();
        this.context = context;
    }

    @Override
    public void requestHomeData(HashMap<String, String> parame, boolean isShowLoading, boolean isInsertDb) {
        // Labels come from getLabels as a LablesBean. Needs an attached view at call time.
        model.getLabels(context, parame, isShowLoading, isInsertDb, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().showLabels((LablesBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
                // Each of the three screen loads calls showHomeEmpty on failure. It may run more
                // than once if several of them fail.
                if (getView() != null) {
                    getView().showHomeEmpty();
                }
            }
        });
    }

    public void submitRecord(HashMap<String, String> parame, boolean isShowLoading, boolean isInsertDb) {
        // submitRecord uses newsPutAppreciate and reports a SimpleBean to onHomeLabelClicked.
        model.newsPutAppreciate(context, parame, isShowLoading, isInsertDb, this.getView().bindLifecycle(), new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().onHomeLabelClicked((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    public void fetchBanners(HashMap<String, String> parame, boolean isShowLoading, boolean isInsertDb) {
        // Banners come from getBanner as a BannerBean.
        model.getBanner(context, parame, isShowLoading, isInsertDb, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().showBanners((BannerBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
                if (getView() != null) {
                    getView().showHomeEmpty();
                }
            }
        });
    }

    public void fetchNews(HashMap<String, String> parame, boolean isShowLoading, boolean isInsertDb) {
        // News comes from getNewsList as a NewsBean.
        model.getNewsList(context, parame, isShowLoading, isInsertDb, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().showNews((NewsBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
                if (getView() != null) {
                    getView().showHomeEmpty();
                }
            }
        });
    }

    public void updateStatus(HashMap<String, String> parame, boolean isShowLoading, boolean isInsertDb) {
        // updateStatus uses putDespiseCount and reports to onHomeNewsLiked.
        model.putDespiseCount(context, parame, isShowLoading, isInsertDb, this.getView().bindLifecycle(), new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().onHomeNewsLiked((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    public void removeItem(HashMap<String, String> parame, boolean isShowLoading, boolean isInsertDb) {
        // removeItem uses putReadCount and reports to onHomeBannerClicked.
        model.putReadCount(context, parame, isShowLoading, isInsertDb, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().onHomeBannerClicked((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {

            }
        });
    }

    public void requestPaged(HashMap<String, String> parame, int type, boolean isShowLoading, boolean isInsertDb) {
        // type is forwarded unchanged to cancelAttitude. The reply goes to onHomeNewsRead as a
        // SimpleBean.
        model.cancelAttitude(context, parame, type, isShowLoading, isInsertDb, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().onHomeNewsRead((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {

            }
        });
    }
}
