/*
 * Runs the home content screen through one RecordRequests object, with three reads (labels,
 * banners, news) and four write actions on news items (appreciate, despise, read count, cancel
 * attitude). Each method passes the caller's parameter map, the loading and cancel flags and the
 * view's lifecycle binding, then casts the reply to the bean it expects and calls a matching view
 * method. The three reads share one failure path, showHomeEmpty, so the view cannot tell which
 * read failed. The four writes call nothing on failure.
 */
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
 * Every view method called below, such as showBanners or onNewsDespised, has to be declared on the
 * view type that this superclass's getView() returns, or the calls will not compile.
 */
public class ContentPresenter extends app.contract.HomePresenter {
    /**
     * Created once in the constructor and shared by all seven calls, so they all go through the
     * same request object.
     */
    public RecordRequests model;
    /**
     * The constructor's context, passed as the first argument of every request.
     */
    public Context context;

    public ContentPresenter(Context context) {
        this.model = new RecordRequests<>();
        this.context = context;
    }

    @Override
    public void requestLabels(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // Labels come from getLabels as a LablesBean. Needs an attached view at call time.
        model.getLabels(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                // Checked again because the reply can arrive after the view has detached. A reply
                // that is not a LablesBean makes the cast throw ClassCastException.
                if (getView() != null) {
                    getView().showLabels((LablesBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
                // A failed label read leaves the home in the same empty state as a failed banner
                // or news read.
                if (getView() != null) {
                    getView().showHomeEmpty();
                }
            }
        });
    }

    public void appreciateNews(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // appreciateNews uses newsPutAppreciate and reports a SimpleBean to onNewsAppreciated.
        model.newsPutAppreciate(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(), new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Calls the view only if it is still attached when the reply comes back.
                    getView().onNewsAppreciated((SimpleBean) response);
                }
            }

            // A failed appreciate leaves the view as it was, unlike the reads, which fall back to
            // showHomeEmpty.
            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    public void fetchBanners(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // Banners come from getBanner as a BannerBean.
        model.getBanner(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().showBanners((BannerBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
                // If banners fail while labels and news succeed, the view still gets one
                // showHomeEmpty from this path on top of its other callbacks.
                if (getView() != null) {
                    getView().showHomeEmpty();
                }
            }
        });
    }

    public void fetchNews(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // News comes from getNewsList as a NewsBean.
        model.getNewsList(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    getView().showNews((NewsBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
                // Same empty-home fallback as for labels and banners.
                if (getView() != null) {
                    getView().showHomeEmpty();
                }
            }
        });
    }

    public void despiseNews(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // despiseNews uses putDespiseCount and reports to onNewsDespised.
        model.putDespiseCount(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(), new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Uses the same SimpleBean reply type as the appreciate call, so only the
                    // callback name tells the view which action finished.
                    getView().onNewsDespised((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {
            }
        });
    }

    public void addReadCount(HashMap<String, String> parame, boolean isShowLoading, boolean isCancelable) {
        // addReadCount uses putReadCount and reports to onReadCountAdded.
        model.putReadCount(context, parame, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // Read-count replies reach the view only through this call.
                    getView().onReadCountAdded((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {

            }
        });
    }

    public void cancelAttitude(HashMap<String, String> parame, int type, boolean isShowLoading, boolean isCancelable) {
        // type is forwarded unchanged to cancelAttitude. The reply goes to onAttitudeCancelled as a
        // SimpleBean.
        model.cancelAttitude(context, parame, type, isShowLoading, isCancelable, this.getView().bindLifecycle(),new ResponseCallback() {
            @Override
            public void onNext(Object response) {
                if (getView() != null) {
                    // All four writes reply with SimpleBean, so onAttitudeCancelled is the only
                    // thing that marks this reply as the cancel result.
                    getView().onAttitudeCancelled((SimpleBean) response);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeException error) {

            }
        });
    }
}
