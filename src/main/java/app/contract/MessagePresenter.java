package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class MessagePresenter extends BasePresenter<LoginAndPhoneCodeView> {

    /**
     * All three message requests report to a LoginAndPhoneCodeView.
     */
    public abstract void loadMessages(java.util.HashMap<String, String> map, boolean b, boolean b1);
    public abstract void markRead(HashMap<String, String> map, boolean b, boolean b1);
    public abstract void deleteMessage(HashMap<String, String> map, boolean b, boolean b1);
}
