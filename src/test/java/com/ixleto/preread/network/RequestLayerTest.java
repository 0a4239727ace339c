/*
 * Robolectric tests of the request layer against the replacement server that ServerRule starts for
 * each test. Each test drives LoginPresenter2 or CountQueryRequest, then runs the main looper
 * through Idle.until until the View below, or a callback, has recorded an answer. The assertions
 * then compare that answer with the server's own state: its users, the SMS codes it recorded and
 * the tokens it issued. JUnit makes a new instance for each test, so the activity and the view
 * fields start empty every time.
 */
package com.ixleto.preread.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.utils.ExceptionHandle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;

import app.api.callback.ResponseCallback;
import app.api.request.CountQueryRequest;
import app.contract.LoginView;
import app.presenter.LoginPresenter2;
import io.reactivex.ObservableTransformer;
import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * A plain activity, built once per test instance, that serves only as the Context handed to
     * the presenter and the requests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A login screen as the presenter sees it. */
    static class View implements LoginView {
        PhoneCodeBean codeSent;
        LoginBean loggedIn;
        /**
         * An Integer rather than an int, so null can mean no error has arrived yet; the tests wait
         * on that.
         */
        Integer error;

        public void onPhoneCodeSent(PhoneCodeBean bean) { codeSent = bean; }
        public void onThirdLoginSuccess(LoginBean bean) { loggedIn = bean; }
        public void onLoginSuccess(LoginBean bean) { loggedIn = bean; }
        public void onLoginError(int code) { error = code; }
        /**
         * Returns the stream unchanged, so the view adds nothing to the presenter's observables.
         */
        public <T> ObservableTransformer<T, T> provideTransformer() { return upstream -> upstream; }
    }

    private final View view = new View();

    /**
     * Every presenter made here reports to the same view, so the view's fields collect answers
     * from all of them within one test.
     */
    private LoginPresenter2 presenter() {
        LoginPresenter2 presenter = new LoginPresenter2(activity);
        presenter.attachView(view);
        return presenter;
    }

    /**
     * Pairs the arguments up as key, value, key, value; for example params("phone", "1") gives
     * {phone=1}. A repeated key keeps its last value, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void codeLoginOfARegisteredUserHandsTheViewTheServersUser() {
        Users.User user = rule.server.users.create("13800000001", "老读者");
        LoginPresenter2 presenter = presenter();
        presenter.sendPhoneCode(params("phone", "13800000001"), true, true);
        // Waits for codeSent, so the server has recorded the code by the time lastSmsCode reads it
        // on the next line.
        Idle.until(() -> view.codeSent != null);

        presenter.login(params("phone", "13800000001", "phoneCode", rule.server.lastSmsCode("13800000001")), true, true);
        Idle.until(() -> view.loggedIn != null);
        assertEquals(user.userId, view.loggedIn.getData().getUserId());
        assertEquals("老读者", view.loggedIn.getData().getNickName());
        // The token the view received must map back to the very user the server created.
        assertEquals(user, rule.server.users.byToken(view.loggedIn.getData().getToken()));
    }

    @Test
    public void errorCodesReachTheCallbackAs1000Except203() {
        LoginPresenter2 presenter = presenter();
        // With an empty phone the callback gets 203 unchanged; as the test name says, other error
        // codes arrive as 1000.
        presenter.thirdLogin(params("type", "1", "openId", "qq-1", "phone", ""), true, true);
        Idle.until(() -> view.error != null);
        assertEquals(203, (int) view.error);

        // Cleared so the next wait sees this second call's error, not the 203 left by the first
        // call.
        view.error = null;
        // A phone code the server was never asked to send for this number; the callback gets 1000,
        // and no login reaches the view.
        presenter.thirdLogin(params("type", "1", "openId", "qq-1", "phone", "13800000002", "phoneCode", "000000"), true, true);
        Idle.until(() -> view.error != null);
        assertEquals(1000, (int) view.error);
        assertNull(view.loggedIn);
    }

    @Test
    public void aStoredTokenTravelsInTheTokenHeader() {
        Users.User user = rule.server.users.create("13800000003", "换绑者");
        // One-element arrays let the anonymous callback store results in locals it may only
        // capture as effectively final.
        final ExceptionHandle.ResponeException[] error = new ExceptionHandle.ResponeException[1];
        final Object[] answer = new Object[1];
        ResponseCallback callback = new ResponseCallback() {
            public void onNext(Object o) { answer[0] = o; }
            public void onError(ExceptionHandle.ResponeException e) { error[0] = e; }
        };
        // The code goes to the new number, which is the one updatePhone moves the user to.
        rule.server.users.sendCode("13900000003");
        HashMap<String, String> params = params("phone", "13900000003", "phoneCode", rule.server.lastSmsCode("13900000003"));
        // With no token stored, the request fails with the message asserted below.
        new CountQueryRequest<>().updatePhone(activity, params, false, false, upstream -> upstream, callback);
        Idle.until(() -> error[0] != null);
        assertEquals("请先登录", error[0].message);

        // Stores a token the server issued under the "token" key; the same params and code are
        // then sent again and succeed.
        SPStaticUtils.put("token", rule.server.users.login(user));
        new CountQueryRequest<>().updatePhone(activity, params, false, false, upstream -> upstream, callback);
        Idle.until(() -> answer[0] != null);
        // The server's own user object now carries the new number.
        assertEquals("13900000003", user.phone);
    }

    @Test
    public void aRequestThatCannotConnectReachesTheCallback() {
        // Stopped before any request, so the connection fails; that failure still reaches
        // onLoginError as 1000, like any server error.
        rule.server.stop();
        LoginPresenter2 presenter = presenter();
        presenter.thirdLogin(params("type", "1", "openId", "qq-2", "phone", ""), true, true);
        Idle.until(() -> view.error != null);
        assertEquals(1000, (int) view.error);
    }

    @Test
    public void requestsGoOutWhileAnyNetworkIsConnected() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Removes the default networks, so only the two added below exist.
        connectivity.clearAllNetworks();
        // The first network is gone (it has no info any more); the second is connected.
        connectivity.addNetwork(ShadowNetwork.newInstance(1), null);
        connectivity.addNetwork(ShadowNetwork.newInstance(2), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        presenter().sendPhoneCode(params("phone", "13800000004"), true, true);
        Idle.until(() -> view.codeSent != null);
        // A recorded code proves the request got through to the server.
        assertNotNull(rule.server.lastSmsCode("13800000004"));
    }
}
