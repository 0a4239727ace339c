/*
 * Exercises the login, registration, password reset, tag and author-page screens against the
 * server held by ServerRule, checking toasts, stored preferences and the server's user records.
 * NavEvents records the event paths the screens send, in order. Each test seeds its own users
 * under distinct phone numbers, and the After hook uninstalls every sharing platform so an
 * installed account never reaches the next test. Helpers wrap the common steps: typing into
 * fields, clicking until a toast appears, and waiting for the next started activity.
 */
package com.ixleto.preread.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.NavEvents;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.utils.SerializableMap;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs through their screens: SMS, password and third-party login, register, reset, tags, an author's page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Rule
    public NavEvents events = new NavEvents();

    @After
    public void unregister() {
        // Passing null for each platform undoes install, so a later test sees no platform app
        // unless it installs one itself.
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMShareAPI.setPlatformInstalled(platform, null);
        }
    }

    /**
     * Builds the activity with the given intent, which may be null, and runs it through setup so
     * its views exist.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and waits for the toast it leads to. */
    private static void clickUntilToast(Activity activity, int id, String toast) {
        // Clearing first means a toast left from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        // Waits for this exact text as the latest toast; a different toast keeps it waiting.
        Idle.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent nextStarted(Activity activity) {
        // A one-slot array lets the lambda store the intent it found, since a captured local must
        // be effectively final.
        Intent[] next = new Intent[1];
        Idle.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Installs the platform app, signed in with this account. */
    private static void install(SHARE_MEDIA platform, String uid, String name) {
        // The uid comes back as openId and the name as userName in the params the login screen
        // passes on, as the WeChat test checks.
        HashMap<String, String> identity = new HashMap<>();
        identity.put("uid", uid);
        identity.put("name", name);
        identity.put("iconurl", "");
        UMShareAPI.setPlatformInstalled(platform, identity);
    }

    /** Types the phone, asks for a code and types the code the server sent. */
    private void getCode(Activity activity, int phoneId, String phone) {
        type(activity, phoneId, phone);
        activity.findViewById(R.id.tv_getcode).performClick();
        // The countdown text on the button shows the code request succeeded before the code is
        // read from the server.
        Idle.until(() -> text(activity, R.id.tv_getcode).endsWith("秒后可重新发送"));
        // lastSmsCode reads the code the server generated for this phone, so no fixed code is
        // needed.
        type(activity, R.id.et_inputcode, rule.server.lastSmsCode(phone));
    }

    private Users.User user(String phone, String pwd) {
        // The nickname ends with the phone's characters from index 7 on: 13800000005 gives 用户0005.
        Users.User user = rule.server.users.create(phone, "用户" + phone.substring(7));
        user.loginPwd = pwd;
        return user;
    }

    /** A signed-in session as a login leaves it. */
    private Users.User signIn(String phone) {
        Users.User user = user(phone, "abc123");
        // Writes the same three keys a login stores, with a token the server accepts for this
        // user.
        SPStaticUtils.put("isLogin", true);
        SPStaticUtils.put("userId", user.userId);
        SPStaticUtils.put("token", rule.server.users.login(user));
        return user;
    }

    /** Logs in on the password screen; returns the toast. */
    private String passwordLogin(String phone, String pwd) {
        PasswordLoginActivity login = open(PasswordLoginActivity.class, null);
        type(login, R.id.tv_inputphone, phone);
        type(login, R.id.et_inputpwd, pwd);
        ShadowToast.reset();
        login.findViewById(R.id.btn_finish).performClick();
        // Waits for any toast, since the caller checks which one appeared.
        Idle.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsLoginStoresSessionAndFirstLoginOpensTags() {
        LoginActivity login = open(LoginActivity.class, null);
        // An empty phone is refused first; a seven-digit number then fails the format check.
        clickUntilToast(login, R.id.tv_getcode, "请输入手机号");
        type(login, R.id.tv_inputphone, "1380000");
        clickUntilToast(login, R.id.tv_getcode, "请输入正确的手机号码");
        type(login, R.id.tv_inputphone, "13800000001");
        clickUntilToast(login, R.id.tv_getcode, "验证码发送成功");
        assertTrue(text(login, R.id.tv_getcode).endsWith("秒后可重新发送"));
        clickUntilToast(login, R.id.btn_finish, "请输入验证码");
        // Still disabled because no code has been typed; typing one below enables it.
        assertFalse(login.findViewById(R.id.btn_finish).isEnabled());

        type(login, R.id.et_inputcode, rule.server.lastSmsCode("13800000001"));
        assertTrue(login.findViewById(R.id.btn_finish).isEnabled());
        clickUntilToast(login, R.id.btn_finish, "登录成功");
        Users.User user = rule.server.users.byPhone("13800000001");
        assertTrue(SPStaticUtils.getBoolean("isLogin"));
        // userId is stored as a long and must equal the server's id for that phone.
        assertEquals(user.userId, SPStaticUtils.getLong("userId"));
        assertEquals("13800000001", SPStaticUtils.getString("phone"));
        // The stored token must resolve on the server to the same user.
        assertEquals(user, rule.server.users.byToken(SPStaticUtils.getString("token")));
        // Order matters: login comes before the three reload paths.
        assertEquals("[login, reLoad, refreshH5, reLoadCommunity]", events.paths.toString());
        Intent tags = nextStarted(login);
        assertEquals(MyTagsActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals("login", tags.getStringExtra("from"));
        // The login screen closes itself after starting the tags screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginWithWrongCodeShowsServerMessage() {
        LoginActivity login = open(LoginActivity.class, null);
        getCode(login, R.id.tv_inputphone, "13800000002");
        // Picks a code that surely differs from the one sent: 111111 if the server happened to
        // send 000000, otherwise 000000.
        type(login, R.id.et_inputcode, "000000".equals(rule.server.lastSmsCode("13800000002")) ? "111111" : "000000");
        clickUntilToast(login, R.id.btn_finish, "验证码错误");
        assertFalse(SPStaticUtils.getBoolean("isLogin"));
    }

    @Test
    public void passwordLoginTakesOnlyTheRightPassword() {
        // firstLogin 0 makes the successful login take the loginToHome path checked below.
        user("13800000003", "abc123").firstLogin = 0;
        // A wrong password must leave no session behind before the right one is tried.
        assertEquals("密码错误", passwordLogin("13800000003", "abc999"));
        assertFalse(SPStaticUtils.getBoolean("isLogin"));
        assertEquals("登录成功", passwordLogin("13800000003", "abc123"));
        assertTrue(SPStaticUtils.getBoolean("isLogin"));
        assertTrue(events.paths.contains("loginToHome"));
    }

    @Test
    public void thirdPartyLoginNeedsTheAppAndANewAccountBindsAPhone() {
        LoginActivity login = open(LoginActivity.class, null);
        // With no platform installed, each button only toasts that its app is missing.
        clickUntilToast(login, R.id.iv_wechat, "没有安装微信");
        clickUntilToast(login, R.id.iv_qq, "没有安装QQ");
        clickUntilToast(login, R.id.iv_sina, "没有安装微博");

        install(SHARE_MEDIA.WEIXIN, "wx-openid-1", "微信用户");
        login.findViewById(R.id.iv_wechat).performClick();
        Intent bind = nextStarted(login);
        assertEquals(BindNewPhoneActivity.class.getName(), bind.getComponent().getClassName());
        HashMap<String, String> map = ((SerializableMap) bind.getSerializableExtra("map")).getMap();
        // WEIXIN gives type 1; the bind test below uses 2 for QQ, and the SINA account is bound
        // under 3.
        assertEquals("1", map.get("type"));
        assertEquals("wx-openid-1", map.get("openId"));
        assertEquals("微信用户", map.get("userName"));
    }

    @Test
    public void aBoundThirdPartyAccountLogsStraightIn() {
        // Binding the openId to an existing user under type 3 lets the server find that account,
        // so no bind-phone screen appears.
        user("13800000011", "abc123").openIds.put("3", "wb-openid-1");
        install(SHARE_MEDIA.SINA, "wb-openid-1", "微博用户");
        PasswordLoginActivity login = open(PasswordLoginActivity.class, null);
        // Third-party login also works from the password screen.
        clickUntilToast(login, R.id.iv_sina, "登录成功");
        assertEquals("13800000011", SPStaticUtils.getString("phone"));
        // The tags screen follows, as after a first SMS login.
        assertEquals(MyTagsActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneFinishesTheThirdPartyLogin() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("openId", "qq-openid-1");
        map.put("userName", "QQ用户");
        SerializableMap extra = new SerializableMap();
        extra.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", extra);
        // Builds the intent the login screen sends: the params wrapped in a SerializableMap under
        // the key map.
        BindNewPhoneActivity bind = open(BindNewPhoneActivity.class, new Intent().putExtras(bundle));
        // Finishing with no phone or code is refused at once.
        clickUntilToast(bind, R.id.btn_finish, "请输入正确的手机号码和短信验证码");
        getCode(bind, R.id.et_inputphone, "13800000004");
        clickUntilToast(bind, R.id.btn_finish, "登录成功");
        assertTrue(SPStaticUtils.getBoolean("isLogin"));
        assertEquals("QQ用户", SPStaticUtils.getString("nickname"));
        // With type 2 the stored qqbinding becomes 1, and the server links the new phone's user to
        // that openId.
        assertEquals(1, SPStaticUtils.getInt("qqbinding"));
        assertEquals(rule.server.users.byPhone("13800000004"), rule.server.users.byOpenId("2", "qq-openid-1"));
        assertEquals(MyTagsActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
    }

    @Test
    public void registeredUserCanLogIn() {
        Users.User inviter = user("13800000005", "abc123");
        RegisteredActivity register = open(RegisteredActivity.class, null);
        assertEquals("注册新用户", text(register, R.id.tv_headtitle));
        type(register, R.id.et_setpwd, "pass#1234");
        // The password field drops the # as it is typed, leaving pass1234, which is what logs in
        // later.
        assertEquals("pass1234", text(register, R.id.et_setpwd));
        getCode(register, R.id.tv_inputphone, "13800000006");
        // The inviter's code links the new user to them, checked through invitedBy below.
        type(register, R.id.et_setinvitecode, inviter.invitationCode);
        clickUntilToast(register, R.id.btn_finish, "注册成功");
        assertTrue(register.isFinishing());
        assertEquals(inviter.userId, rule.server.users.byPhone("13800000006").invitedBy);
        assertEquals("登录成功", passwordLogin("13800000006", "pass1234"));
    }

    @Test
    public void registeringATakenPhoneShowsServerMessage() {
        user("13800000007", "abc123");
        RegisteredActivity register = open(RegisteredActivity.class, null);
        type(register, R.id.et_setpwd, "abc123");
        getCode(register, R.id.tv_inputphone, "13800000007");
        // A phone the server already holds makes registration fail with the server's own message,
        // and the screen stays open.
        clickUntilToast(register, R.id.btn_finish, "该手机号已注册");
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        user("13800000008", "old123").firstLogin = 0;
        FindPwdActivity find = open(FindPwdActivity.class, null);
        assertEquals("找回密码", text(find, R.id.tv_headtitle));
        getCode(find, R.id.tv_inputphone, "13800000008");
        type(find, R.id.et_setpwd, "new12");
        // Five characters keep the button disabled and six enable it, so six is the shortest
        // password accepted here.
        assertFalse(find.findViewById(R.id.btn_finish).isEnabled());
        type(find, R.id.et_setpwd, "new123");
        assertTrue(find.findViewById(R.id.btn_finish).isEnabled());
        clickUntilToast(find, R.id.btn_finish, "密码修改成功");
        assertTrue(find.isFinishing());
        assertEquals("登录成功", passwordLogin("13800000008", "new123"));
        // The old password stops working once the new one is set.
        assertEquals("密码错误", passwordLogin("13800000008", "old123"));
    }

    @Test
    public void chosenTagsAreSavedForTheUser() throws Exception {
        Users.User user = signIn("13800000009");
        MyTagsActivity tags = open(MyTagsActivity.class, new Intent().putExtra("from", "login"));
        // Waits for the screen to create tagAdapter before reading the grid.
        Idle.until(() -> tags.tagAdapter != null);
        assertEquals(View.VISIBLE, tags.btnFinish.getVisibility());
        // Opened from login, the screen shows finish, hides back and offers 跳过 in the header.
        assertEquals(View.GONE, tags.ivBack.getVisibility());
        assertEquals("跳过", text(tags, R.id.tv_headfinish));
        // Seven labels come from the server, with the first already checked.
        assertEquals(7, tags.gvTags.getAdapter().getCount());
        assertTrue(tags.tags.get(0).isChecked());

        // 全选 checks every label and its text turns to 取消全选; pressing again clears index 6 and
        // restores 全选.
        tags.btnSelectall.performClick();
        Idle.until(() -> "取消全选".equals(tags.btnSelectall.getText().toString()));
        assertTrue(tags.tags.get(6).isChecked());
        tags.btnSelectall.performClick();
        Idle.until(() -> "全选".equals(tags.btnSelectall.getText().toString()));
        assertFalse(tags.tags.get(6).isChecked());
        // Checks positions 1 and 3; the saved labels below hold 推荐, 区块链 and 财经 but not 科技.
        tags.gvTags.performItemClick(null, 1, 1);
        tags.gvTags.performItemClick(null, 3, 3);
        tags.btnFinish.performClick();
        Idle.until(tags::isFinishing);
        assertTrue(events.paths.contains("SELECTEDTAG"));
        // Reads the user's labels straight from the server over HTTP, so the check does not depend
        // on the app's own state.
        String url = rule.server.baseUrl() + "home/getlabel?userId=" + user.userId;
        try (InputStream in = new URL(url).openStream()) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(json, json.contains("推荐") && json.contains("区块链") && json.contains("财经") && !json.contains("科技"));
        }
    }

    @Test
    public void loggedOutTagChoiceStaysOnTheDevice() {
        // Stops after create, so the select-all click is made before start and resume.
        ActivityController<MyTagsActivity> created = Robolectric.buildActivity(MyTagsActivity.class).create();
        MyTagsActivity tags = created.get();
        // 全选 before the labels have come has nothing to select.
        tags.btnSelectall.performClick();
        created.start().resume().visible();
        Idle.until(() -> tags.tagAdapter != null);
        // The earlier click changed nothing: the text is still 全选.
        assertEquals("全选", tags.btnSelectall.getText().toString());
        // Logged out, the header finish text is hidden.
        assertEquals(View.GONE, tags.tvHeadfinish.getVisibility());
        tags.btnFinish.performClick();
        Idle.until(tags::isFinishing);
        // The paths must be exactly these two in this order, so no other path is posted.
        assertEquals("[SELECTEDTAG, login]", events.paths.toString());
    }

    @Test
    public void authorPageShowsTheAuthorAndFollowsAndUnfollows() {
        signIn("13800000010");
        // 19900000001 is a user the server already holds; this test does not create it.
        Users.User author = rule.server.users.byPhone("19900000001");
        // The page takes the author id as a string extra.
        HomepageActivity page = open(HomepageActivity.class, new Intent().putExtra("userId", String.valueOf(author.userId)));
        // The nickname appearing shows the author's profile has loaded.
        Idle.until(() -> "预读快讯".equals(text(page, R.id.tv_homepage_nickname)));
        assertEquals("每天十条快讯，看懂行业动态", text(page, R.id.tv_homepage_autograph));
        assertEquals("+关注", text(page, R.id.tv_homepage_follow));
        clickUntilToast(page, R.id.tv_homepage_follow, "关注成功");
        assertEquals("已关注", text(page, R.id.tv_homepage_follow));
        // The fans count rises to 1 both on screen and in the server's record, then drops back to
        // 0 after unfollowing.
        assertEquals("1", text(page, R.id.tv_homepage_fanscount));
        assertEquals(1, author.fansCount);
        clickUntilToast(page, R.id.tv_homepage_follow, "取消关注成功");
        assertEquals("+关注", text(page, R.id.tv_homepage_follow));
        assertEquals("0", text(page, R.id.tv_homepage_fanscount));
    }

    @Test
    public void followingNeedsALogin() {
        Users.User author = rule.server.users.byPhone("19900000002");
        HomepageActivity page = open(HomepageActivity.class, new Intent().putExtra("userId", String.valueOf(author.userId)));
        Idle.until(() -> "链闻观察".equals(text(page, R.id.tv_homepage_nickname)));
        // Without a session the follow click only toasts: no screen is started and the server's
        // fans count stays 0.
        clickUntilToast(page, R.id.tv_homepage_follow, "请先登录");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(0, author.fansCount);
    }
}
