/*
 * Fetches the user's wallet data through a TagRequests instance and hands it to the view as
 * MyWalletBean; a failed request calls nothing on the view.
 */
package app.presenter;

import android.content.Context;

import com.ixleto.preread.bean.MyWalletBean;
import com.ixleto.preread.utils.ExceptionHandle;

import app.api.callback.ResponseCallback;
import app.api.request.TagRequests;
import app.contract.MyWalletPresenter;

import java.util.HashMap;

public class WalletPresenter extends MyWalletPresenter {
    public Context context;
    public TagRequests repository = new TagRequests();


    public WalletPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void requestMyWallet(HashMap<String, String> params, boolean isShowDialog, boolean isCancelable) {
        // The view must be attached at call time, because provideTransformer is read from
        // getView() without a check. The callback checks getView() again before calling
        // showMyWallet.
        repository.getMywalletData(context, params, isShowDialog, isCancelable,
                getView().provideTransformer(), new ResponseCallback() {
                    @Override
                    public void onNext(Object walletBean) {
                        if (getView() != null) {
                            getView().showMyWallet((MyWalletBean) walletBean);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeException e) {

                    }
                });
    }

}
