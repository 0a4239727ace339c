/*
 * Drives the account management screen under Robolectric against the test server from ServerRule,
 * following each flow from screen to screen: a tap is checked through Screens.started, and the
 * next activity is built from the intent it returns. Each test first signs in through SignedIn.as,
 * so the screens find a session and the returned user record can be checked once the flow ends.
 * SMS codes are read from the server with codeSentTo rather than guessed, and the WeChat install
 * that one test fakes is reset after every test.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Users;

/** 账户管理: the login password (J11), the bound phone (J12), WeChat/QQ/Weibo links (J13). */
@RunWith(RobolectricTestRunner.class)
public class AccountmanagerActivityTest {

    /**
     * Gives each test its own server; codeSentTo and the sign-ins reach it through
     * serverRule.server.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    @After
    public void uninstallPlatforms() {
        // Resets the WeChat entry that linkAndUnlinkWeChat sets, so the faked install does not
        // carry into later tests.
        UMShareAPI.setPlatformInstalled(SHARE_MEDIA.WEIXIN, null);
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The code request runs asynchronously after the tap, so this waits until the server has
     * recorded a code for that number and then reads it again to return it.
     */
    String codeSentTo(String phone) {
        Idle.until(() -> serverRule.server.lastSmsCode(phone) != null);
        return serverRule.server.lastSmsCode(phone);
    }

    @Test
    public void changeLoginPassword() {
        Users.User user = SignedIn.as(serverRule.server, "13800000011");
        AccountmanagerActivity account = Robolectric.buildActivity(AccountmanagerActivity.class).setup().get();
        Screens.click(account, R.id.rv_loginpwd);
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                Screens.started(account, ChangePasswordActivity.class)).setup().get();
        // The bound phone is shown masked, keeping the first three and last four digits:
        // 13800000011 becomes 138****0011.
        assertTrue(((TextView) screen.findViewById(R.id.tv_changepwd_bindphone)).getText().toString().contains("138****0011"));

        Screens.click(screen, R.id.tv_changepwd_getcode);
        type(screen, R.id.et_changepwd_inputcode, codeSentTo("13800000011"));
        type(screen, R.id.et_changepwd_setpwd, "new2024pw");
        // The button enables only once both a code and a valid password are typed;
        // passwordButtonWaitsForCodeAndValidPassword checks the password rules.
        assertTrue(screen.findViewById(R.id.btn_changepwd).isEnabled());
        Screens.click(screen, R.id.btn_changepwd);
        // Submitting is asynchronous and the screen finishes only after the server accepts, so the
        // toast and stored password are read after this wait.
        Idle.until(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new2024pw", user.loginPwd);
    }

    @Test
    public void passwordButtonWaitsForCodeAndValidPassword() {
        SignedIn.as(serverRule.server, "13800000012");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // No code is requested here, so the button's state depends only on the typed text and any
        // six digits will do.
        type(screen, R.id.et_changepwd_inputcode, "123456");
        // abc12 is refused while abc1234 passes, so length counts; abc-1234 is refused despite its
        // length, so the hyphen is not allowed.
        type(screen, R.id.et_changepwd_setpwd, "abc12");
        assertFalse(screen.findViewById(R.id.btn_changepwd).isEnabled());
        type(screen, R.id.et_changepwd_setpwd, "abc-1234");
        assertFalse(screen.findViewById(R.id.btn_changepwd).isEnabled());
        type(screen, R.id.et_changepwd_setpwd, "abc1234");
        assertTrue(screen.findViewById(R.id.btn_changepwd).isEnabled());
    }

    @Test
    public void changeBoundPhone() {
        Users.User user = SignedIn.as(serverRule.server, "13800000013");
        AccountmanagerActivity account = Robolectric.buildActivity(AccountmanagerActivity.class).setup().get();
        TextView phone = account.findViewById(R.id.tv_phone);
        assertEquals("138****0013", phone.getText().toString());
        Screens.click(account, R.id.rv_phone);
        // Tapping the phone row first asks for confirmation in the screen's alert dialog; its
        // positive button closes it and starts AuthenticationActivity.
        assertTrue(account.alertDialog.dialog.isShowing());
        assertEquals("更换当前绑定的手机号", account.alertDialog.txtTitle.getText().toString());
        account.alertDialog.btnPos.performClick();
        assertFalse(account.alertDialog.dialog.isShowing());

        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class,
                Screens.started(account, AuthenticationActivity.class)).setup().get();
        // The first code goes to the currently bound number; only after it is verified does the
        // screen start BindNewPhoneActivity, hence the wait for a started activity.
        Screens.click(auth, R.id.tv_getcode);
        type(auth, R.id.et_inputcode, codeSentTo("13800000013"));
        Screens.click(auth, R.id.btn_nextstep);
        Idle.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class,
                Screens.started(auth, BindNewPhoneActivity.class)).setup().get();
        type(bind, R.id.et_inputphone, "13900000013");
        Screens.click(bind, R.id.tv_getcode);
        // The second code goes to the new number being bound.
        type(bind, R.id.et_inputcode, codeSentTo("13900000013"));
        Screens.click(bind, R.id.btn_finish);
        Idle.until(bind::isFinishing);
        assertEquals("换绑成功", ShadowToast.getTextOfLatestToast());
        // The TextView captured on the account screen now shows the new number unmasked, and both
        // the stored preference and the server record hold it.
        assertEquals("13900000013", phone.getText().toString());
        assertEquals("13900000013", SPStaticUtils.getString("phone"));
        assertEquals("13900000013", user.phone);
    }

    @Test
    public void linkAndUnlinkWeChat() {
        Users.User user = SignedIn.as(serverRule.server, "13800000014");
        // Fakes the WeChat app as installed with a uid to authorise with, so the link request can
        // go ahead.
        UMShareAPI.setPlatformInstalled(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx-0014"));
        AccountmanagerActivity account = Robolectric.buildActivity(AccountmanagerActivity.class).setup().get();
        ImageView wx = account.findViewById(R.id.iv_wxbinding);
        assertEquals(R.drawable.icon_swichclose, shadowOf(wx.getDrawable()).getCreatedFromResId());

        Screens.click(account, R.id.iv_wxbinding);
        // The stored weChatBinding flag changes once the server answers, so waiting on it orders
        // the icon and record checks after the reply.
        Idle.until(() -> SPStaticUtils.getInt("weChatBinding") == 1);
        assertEquals(R.drawable.icon_swichopen, shadowOf(wx.getDrawable()).getCreatedFromResId());
        assertEquals(1, user.weChatBinding);

        // A second tap unlinks, bringing the flag, the switch icon and the server record back to
        // 0.
        Screens.click(account, R.id.iv_wxbinding);
        Idle.until(() -> SPStaticUtils.getInt("weChatBinding") == 0);
        assertEquals(R.drawable.icon_swichclose, shadowOf(wx.getDrawable()).getCreatedFromResId());
        assertEquals(0, user.weChatBinding);
    }

    @Test
    public void platformAppMissingIsSaid() {
        SignedIn.as(serverRule.server, "13800000015");
        AccountmanagerActivity account = Robolectric.buildActivity(AccountmanagerActivity.class).setup().get();
        // No QQ install is faked here, so the tap only reports the missing app.
        Screens.click(account, R.id.iv_qqbinding);
        assertEquals("没有安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountWithoutAPhoneOpens() {
        SignedIn.as(serverRule.server, "13800000016");
        // Replaces the phone stored at sign-in so the screen is built with no number to mask.
        SPStaticUtils.put("phone", "");
        AccountmanagerActivity account = Robolectric.buildActivity(AccountmanagerActivity.class).setup().get();
        assertEquals("", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
    }
}
