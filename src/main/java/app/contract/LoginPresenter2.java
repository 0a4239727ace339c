/*
 * Declares the login and third-party login requests, each taking a string map and two display
 * flags, bound to LoginView2.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class LoginPresenter2 extends BasePresenter<LoginView2> {
    public abstract void requestLogin(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestThirdLogin(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
}
