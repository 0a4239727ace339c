package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Login and thirdLogin both report a LoginBean to LoginView; the phone code request reports a
     * PhoneCodeBean.
     */
    public abstract void sendPhoneCode(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void login(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void thirdLogin(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
