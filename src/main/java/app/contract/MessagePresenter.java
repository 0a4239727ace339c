package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class MessagePresenter extends BasePresenter<LoginAndPhoneCodeView> {

    /**
     * All three message requests report to a LoginAndPhoneCodeView.
     */
    public abstract void sendLoginCode(java.util.HashMap<String, String> map, boolean b, boolean b1);
    public abstract void login(HashMap<String, String> map, boolean b, boolean b1);
    public abstract void resetPassword(HashMap<String, String> map, boolean b, boolean b1);
}
