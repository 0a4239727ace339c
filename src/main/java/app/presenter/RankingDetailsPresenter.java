/*
 * Loads ranking details through a SearchRequest and shows them on a RankingDetailsView, switching
 * the view to its empty state when the request fails.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.SearchRequest;
import app.contract.NewsDetailPresenterBase;
import app.contract.RankingDetailsView;

import com.ixleto.preread.bean.RankingDetailsBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter that loads ranking details.
 */
public class RankingDetailsPresenter extends NewsDetailPresenterBase {
    public Context context;
    public SearchRequest api = new SearchRequest<>();

    public RankingDetailsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Reads the transformer from the view cast to RankingDetailsView, so a view must be attached
     * when this is called.
     */
    public void loadRankingDetails(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        api.getRankDetails(context, params, isShowDialog, isCancelable,
                ((RankingDetailsView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // The reply is cast to RankingDetailsBean and shown only if the view is
                        // still attached.
                        if (getView() != null) {
                            getView().showRankingDetails((RankingDetailsBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                        if (getView() != null) {
                            // The exception is dropped; the view only learns there is nothing to
                            // show, and only if it is still attached.
                            getView().showEmpty();
                        }
                    }
                });
    }
}
