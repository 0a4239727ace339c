/*
 * Sends and verifies a phone code through two requests with identical parameters, each answered on
 * PasswordView.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class PasswordPresenter extends BasePresenter<PasswordView> {

    public abstract void sendPhoneCode(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void verifyPhoneCode(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
