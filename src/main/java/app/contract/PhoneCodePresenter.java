/*
 * Pairs a password-update request with a phone-code request. Both take the same String map and
 * flags and are answered on PhoneCodeView.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class PhoneCodePresenter extends BasePresenter<PhoneCodeView> {

    public abstract void requestUpdatePwd(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void requestPhoneCode(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
