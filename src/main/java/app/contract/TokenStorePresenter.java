/*
 * Declares one token store request, taking a string map and two display flags.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class TokenStorePresenter extends BasePresenter<TokenStoreView> {
    public abstract void requestTokenStore(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
