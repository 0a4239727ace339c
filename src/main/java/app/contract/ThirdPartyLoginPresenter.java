/*
 * Requests author info, a follow and a follow cancellation for AuthorInfoView. Each takes a String
 * map plus the loading and cancelable flags.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class ThirdPartyLoginPresenter extends BasePresenter<AuthorInfoView> {

    public abstract void requestAuthorInfo(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void requestFollow(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void requestCancelFollow(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
