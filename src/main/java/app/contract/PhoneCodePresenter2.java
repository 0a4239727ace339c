/*
 * Declares the phone verification code request and the registration request, each with a string
 * map and two display flags.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class PhoneCodePresenter2 extends BasePresenter<PhoneCodeView2> {
    public abstract void requestPhoneCode(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestRegister(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
}
