/*
 * Declares the login callbacks: both login paths deliver a LoginBean, and onLoginStatus reports an
 * int flag.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.LoginBean;

public interface LoginView2 extends BaseView {
    void showThirdLogin(LoginBean loginBean);
    void showLoginResult(LoginBean loginBean);
    void onLoginStatus(int isLogin);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
