/*
 * Declares one wallet request taking a string map and two display flags.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class MyWalletPresenter extends BasePresenter<MyWalletView> {
    public abstract void requestMyWallet(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
