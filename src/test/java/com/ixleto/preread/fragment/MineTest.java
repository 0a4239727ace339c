/*
 * Drives the home screen under Robolectric against the rule's replacement server: it opens the 我的
 * tab and checks what the header, counters, icons and rows show, and which screen each click
 * starts. Each test builds home through openTab, signing in first with SignedIn.as when the tab
 * should start signed in. It then edits the server's user records and makes the tab ask again,
 * either by showing it anew or by posting NavRequest events on the default EventBus. Server
 * answers come later, so the test polls with Idle.until. close destroys home after every test, and
 * the night-mode test also sets the write-settings app-op and answers the permission screen by
 * hand.
 */
package com.ixleto.preread.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.HomeActivity;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.util.NavRequest;
import server.OrderApi;
import server.Users;

/** The 我的 tab of home: J41 the dashboard, each row's screen, J45 night mode. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * A fresh replacement server for each test; the test edits its user records in place, and the
     * tab sees the new values on its next request.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by openTab; it stays null if a test fails before home is built, which close checks.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private MineFragment tab;

    private void openTab() {
        // The preference is stored before setup(), which runs create, start and resume, so home
        // starts with it already set.
        SPStaticUtils.put("firstOpenSetting", true);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        home.findViewById(R.id.tv_home_mine).performClick();
        // Runs the work the tab click posted to the main looper, so the tab is shown before it is
        // read from home.fragments.
        shadowOf(Looper.getMainLooper()).idle();
        tab = (MineFragment) home.fragments[HomeActivity.TAB_MINE];
    }

    /** Home closes, so the tab leaves the event bus and hears no later test's events. */
    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Shows the tab again from another tab, which asks the server anew, and waits for the state it shows. An
     * answer to an earlier showing can land after the new one, so the tab is shown again until the state holds.
     */
    private void showAgain(String verification) {
        // A one-element array lets the lambda keep the time of the last re-show; starting at 0
        // makes the first failed check re-show at once.
        long[] shown = {0};
        Idle.until(() -> {
            if (verification.equals(tab.tvVerifiedhappen.getText().toString())) {
                return true;
            }
            // Re-shows at most every 500 ms: the first failed check re-shows since now minus 0
            // exceeds 500, a check 200 ms later only waits, and one 600 ms later re-shows again,
            // so each request has time to answer.
            if (System.currentTimeMillis() - shown[0] > 500) {
                shown[0] = System.currentTimeMillis();
                // Switching to 快讯 and back is what makes the tab request the user's data again.
                home.findViewById(R.id.tv_home_news).performClick();
                home.findViewById(R.id.tv_home_mine).performClick();
            }
            return false;
        });
    }

    /** Clicks the view and gives the screen it opened (its short class name), or null. */
    private String opens(View view) {
        view.performClick();
        // Runs posted work so a start caused by the click is recorded; getNextStartedActivity
        // removes the start it returns, so each call sees only the start from this click.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Null when the click started nothing, which the check on the under-review apply row
        // relies on.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    private List<String> counts() {
        // Following, fans and collection counts in that order, as texts, so one list compare
        // covers all three.
        return Arrays.asList(tab.tvMineFollowing.getText().toString(), tab.tvMineFans.getText().toString(),
                tab.tvMineCollection.getText().toString());
    }

    private static int art(ImageView view) {
        // The resource id the shown drawable was made from, compared against R.drawable ids to
        // tell which icon is shown.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dashboardLoggedOutThenSignedIn() {
        openTab();
        assertEquals("Hello，欢迎来到示例应用~", tab.tvMineAutograph.getText().toString());
        assertEquals(View.VISIBLE, tab.tvMineNoLogin.getVisibility());
        assertEquals(View.GONE, tab.rvMineName.getVisibility());
        assertEquals(Arrays.asList("0", "0", "0"), counts());
        // Logged out, the fans row and the message icon open LoginActivity instead of their own
        // screens.
        assertEquals(".activity.LoginActivity", opens(tab.llMineFans));
        assertEquals(".activity.LoginActivity", opens(tab.ivMineMessage));

        // What the server holds for the user: follows, fans (new ones), a collection, an order to confirm.
        Users.User me = SignedIn.as(rule.server, "13800000041");
        Users.User news = rule.server.users.byPhone("19900000001");
        Users.User chain = rule.server.users.byPhone("19900000002");
        rule.server.users.follow(me, news);
        rule.server.users.follow(news, me);
        rule.server.users.follow(chain, me);
        rule.server.collections.add(me.userId, rule.server.news.all().get(0).newsId);
        // Read back on the next profile request: grade 3 gives the level-three icon, plusV 1 the
        // plus-V icon, and approvalStatus 1 gives 审核中 with the 快讯发布 row hidden.
        me.userGrade = 3;
        me.plusV = 1;
        me.approvalStatus = 1;
        // Another user's promotion ordered by this user leaves the unread order notice checked
        // below.
        OrderApi.Promotion promotion = rule.server.orders.promote(news, "招聘推广", "科技", "100 - 500");
        rule.server.orders.place(promotion, me);

        // A login redraws the header from what it stored; back on home, the counts come.
        EventBus.getDefault().post(new NavRequest("login", null));
        assertEquals(View.VISIBLE, tab.rvMineName.getVisibility());
        assertEquals("读者0041", tab.tvMineUsername.getText().toString());
        // Pause and resume make the tab fetch the counts and certification; those answers come
        // later, hence the wait on the status text.
        controller.pause().resume();
        Idle.until(() -> "审核中".equals(tab.tvVerifiedhappen.getText().toString()));
        // 1 follow (me to news), 2 fans (news and chain), 1 collection.
        assertEquals(Arrays.asList("1", "2", "1"), counts());
        assertEquals(R.drawable.icon_plusv, art(tab.ivMineCertification));
        assertEquals(R.drawable.icon_levelthree, art(tab.ivMineGrade));
        assertEquals(1, SPStaticUtils.getInt("approvalstatus"));
        assertEquals(View.GONE, tab.rvMineRelease.getVisibility());
        // An unread order notice and new fans: the dots and home's badge.
        Idle.until(() -> tab.tvRedpoint.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_messagenoread, art(tab.ivMineMessage));
        assertEquals(View.VISIBLE, tab.tvMineFansMessage.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_mine_message).getVisibility());

        // Enterprise certification goes before plus-V; a passed real name shows 快讯发布.
        me.enterpriseAuthentication = 2;
        // With enterpriseAuthentication 2, the enterprise icon takes the place of plus-V;
        // approvalStatus 2 gives 审核通过 and shows the release row; type 2 ends up stored in
        // SharedPreferences.
        me.approvalStatus = 2;
        me.type = 2;
        showAgain("审核通过");
        assertEquals(R.drawable.icon_companycertification, art(tab.ivMineCertification));
        assertEquals(View.VISIBLE, tab.rvMineRelease.getVisibility());
        assertEquals(2, SPStaticUtils.getInt("type"));

        // Edits elsewhere redraw the header.
        SPStaticUtils.put("nickname", "新名字");
        EventBus.getDefault().post(new NavRequest("editname", null));
        assertEquals("新名字", tab.tvMineUsername.getText().toString());
        SPStaticUtils.put("autograph", "新签名");
        EventBus.getDefault().post(new NavRequest("editsignature", null));
        assertEquals("新签名", tab.tvMineAutograph.getText().toString());
        EventBus.getDefault().post(new NavRequest("verified", null));
        Screens.toast("审核中");
    }

    @Test
    public void eachRowOpensItsScreen() {
        // Signed in before home opens, so every row opens its own screen instead of LoginActivity.
        Users.User me = SignedIn.as(rule.server, "13800000042");
        openTab();
        // Waiting for the status text makes sure the profile answer has arrived before any row is
        // clicked.
        Idle.until(() -> "立即认证".equals(tab.tvVerifiedhappen.getText().toString()));
        assertEquals(".activity.PersonalInfoActivity", opens(tab.rvUser));
        assertEquals(".activity.PersonalInfoActivity", opens(tab.rvMineUserinfo));
        assertEquals(".activity.FollowingActivity", opens(tab.llMineAttention));
        assertEquals(".activity.MyFansActivity", opens(tab.llMineFans));
        assertEquals(".activity.MyCollectionActivity", opens(tab.llMineCollection));
        assertEquals(".activity.ApplyVerfiedActivity", opens(tab.rvMineApply));
        assertEquals(".activity.MyBalanceActivity", opens(tab.rvMinePurse));
        assertEquals(".activity.MyOrderActivity", opens(tab.rvMineOrder));
        assertEquals(".activity.PromotionActivity", opens(tab.rvMinePromotion));
        // This row has no field on the fragment, so it is looked up in the tab's view.
        assertEquals(".activity.TokenStoreActivity", opens(tab.getView().findViewById(R.id.rv_mine_tokenstore)));
        assertEquals(".activity.MessageActivity", opens(tab.ivMineMessage));
        assertEquals(".activity.SettingActivity", opens(tab.ivMineSetting));
        // J57: my points, membership level and invite friends are web pages.
        String[] pages = {"myPoints.html", "membershipRank.html", "inviteFriends.html"};
        View[] rows = {tab.rvMineToken, tab.rvMineLevel, tab.rvMineInvite};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(".activity.H5Activity", opens(rows[i]));
        }
        // A second pass over the same rows reads each started intent's url; for example,
        // rvMineInvite opens a url ending in /html/inviteFriends.html.
        for (int i = rows.length - 1; i >= 0; i--) {
            rows[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").endsWith("/html/" + pages[i]));
        }

        // Verified, the news row shows and opens my news; under review, 申请认证 opens nothing.
        me.approvalStatus = 2;
        showAgain("审核通过");
        assertEquals(".activity.NewsLetterActivity", opens(tab.rvMineRelease));
        me.approvalStatus = 1;
        showAgain("审核中");
        // Under review (status 1), the apply row starts no screen, so opens gives null; after a
        // failed review (status 3), applying opens again.
        assertNull(opens(tab.rvMineApply));
        me.approvalStatus = 3;
        showAgain("审核失败");
        assertEquals(".activity.ApplyVerfiedActivity", opens(tab.rvMineApply));
    }

    /** Whether the system lets the app write its settings (the switch on the write-settings screen). */
    private static void allowWriteSettings(boolean allowed) {
        // Sets the write-settings app-op for this app's uid and package: MODE_ALLOWED grants it,
        // MODE_ERRORED refuses it.
        Context app = RuntimeEnvironment.getApplication();
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Taps the switch without the right: the write-settings screen opens and answers. */
    private void askAndAnswer(boolean allow) {
        // Reset first, so the toast check sees this tap's explanation and not an earlier one.
        ShadowToast.reset();
        tab.ivNightmode.performClick();
        Screens.toast("修改系统权限只用来打开APP夜间模式");
        Intent asked = shadowOf(home).getNextStartedActivity();
        // The tap only records an intent for PermissionUtils' PermissionActivity, so the test
        // builds that activity from the intent; it then asks for the write-settings screen of this
        // package.
        PermissionUtils.PermissionActivity permission = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, asked).setup().get();
        Intent screen = shadowOf(permission).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.getAction());
        assertEquals("package:" + home.getPackageName(), screen.getDataString());
        // The op is set before the result returns, so the check made on return sees the chosen
        // answer.
        allowWriteSettings(allow);
        // Result code 0 with no data: the outcome rests only on the app-op set just before.
        shadowOf(permission).receiveResult(screen, 0, null);
        // Finishing shows that PermissionActivity handled the result.
        assertTrue(permission.isFinishing());
    }

    @Test
    public void nightModeNeedsTheRightToWriteSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // Brightness 150 and automatic mode are stored first, so the test can see night mode
        // change them and restore them.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 150);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        allowWriteSettings(false);
        openTab();

        askAndAnswer(false);
        Screens.toast("抱歉没有修改系统的权限，无法打开夜间模式");
        // Refused: brightness stays at 150 and the switch stays off.
        assertEquals(150, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(R.drawable.icon_swichclose, art(tab.ivNightmode));

        // Allowed on the settings screen, the switch turns on: darkest, no auto-brightness.
        askAndAnswer(true);
        // On: brightness 0 and manual mode, so auto-brightness can't raise it again.
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(R.drawable.icon_swichopen, art(tab.ivNightmode));

        // Off again (the right is kept): the brightness saved before comes back.
        tab.ivNightmode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(150, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(R.drawable.icon_swichclose, art(tab.ivNightmode));
    }
}
