/*
 * Drives LoginAndPhoneCodeView with three requests: login code, third-party login and phone
 * update. All share one parameter shape, a String map plus the loading and cancelable flags.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class MessagePresenter extends BasePresenter<LoginAndPhoneCodeView> {

    public abstract void sendLoginCode(java.util.HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void thirdLogin(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void updatePhone(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
