/*
 * Loads redemption records through a TagRequest and passes the RedemptionRecordBean reply to a
 * RedemptionRecordView while it is attached; errors give the view no callback.
 */
package app.presenter;

import android.content.Context;

import app.api.callback.ResponseCallback;
import app.api.request.TagRequest;
import app.contract.RedemptionRecordPresenter;
import app.contract.RedemptionRecordView;

import com.ixleto.preread.bean.RedemptionRecordBean;
import com.ixleto.preread.utils.ExceptionHandle;

import java.util.HashMap;

/**
 * Presenter that loads redemption records.
 */
public class RedemptionPresenter extends RedemptionRecordPresenter {
    public Context context;
    public TagRequest api;

    public RedemptionPresenter(Context context) {
        this.context = context;
        // The request object is created with the presenter and kept for its lifetime.
        this.api = new TagRequest<>();
    }

    @Override
    public void requestRedemptionRecord(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The view must be attached when this is called, because its transformer is read before
        // the request starts.
        api.getRedeemRecord(context, params, isShowDialog, isCancelable,
                ((RedemptionRecordView) getView()).provideTransformer(),
                new ResponseCallback() {
                    @Override
                    public void onNext(Object response) {
                        // A view that detached while the request ran receives nothing.
                        if (getView() != null) {
                            getView().showRedemptionRecords((RedemptionRecordBean) response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {
                    }
                });
    }
}
