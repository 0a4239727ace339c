/*
 * Tests settings flows on SettingActivity and two other screens, each started with a signed-in
 * user from the test server. Logout is confirmed in a dialog and must clear the stored session.
 * Info rows are checked through urlOpenedBy, which reads the url extra of the H5Activity each
 * click starts. The cache test writes a file into Glide's disk cache folder, then follows the
 * cleanup's toast, its dialog and its timed steps until the size reads zero.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.ServerRule;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: log out (J14), the info pages (J15), clearing the image cache (J58). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Clicks the view, runs the main looper, checks that the started activity is H5Activity and
     * returns its url extra. The intent is consumed, so repeated calls each see only their own
     * click's result.
     */
    static String urlOpenedBy(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void logoutClearsTheSession() {
        SignedIn.as(serverRule.server, "13800000001");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout needs the dialog's confirm. Afterwards a toast shows, isLogin is false, token and
        // userId are removed, and the screen finishes.
        activity.findViewById(R.id.rv_logout).performClick();
        assertTrue(activity.logoutDialog.isShowing());
        activity.logoutDialog.findViewById(R.id.txt_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SPStaticUtils.getBoolean("isLogin"));
        assertFalse(SPStaticUtils.contains("token"));
        assertFalse(SPStaticUtils.contains("userId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoLinksOpenTheirPages() {
        SignedIn.as(serverRule.server, "13800000002");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Only the path's end is compared, so the checks hold whatever base address the pages use.
        assertTrue(urlOpenedBy(setting, R.id.rv_helpcenter).endsWith("/app/html/helpCenter.html"));
        assertTrue(urlOpenedBy(setting, R.id.rv_aboutus).endsWith("/app/html/aboutUs.html"));
        // The contact and agreement links sit on the change-password and bind-phone screens rather
        // than on settings.
        ChangePasswordActivity changePassword = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue(urlOpenedBy(changePassword, R.id.tv_changepwd_contaceme).endsWith("/app/html/contactUs.html"));
        BindNewPhoneActivity bindPhone = Robolectric.buildActivity(BindNewPhoneActivity.class).setup().get();
        assertTrue(urlOpenedBy(bindPhone, R.id.tv_bindtip).endsWith("/app/html/userAgreement.html"));
    }

    @Test
    public void clearCacheShowsSizeThenZero() throws Exception {
        SignedIn.as(serverRule.server, "13800000003");
        // Glide keeps its disk cache from the app of an earlier test; this test's app starts anew.
        Glide.tearDown();
        // image_manager_disk_cache is Glide's default internal disk cache folder; one 2048-byte
        // file there makes the size read 2048 / 1024 = "2.00KB".
        File cache = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "img.0"))) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_cachesize);
        assertEquals("2.00KB", size.getText().toString());

        // The cleanup toasts at once, shows a dialog after the first 2 s, and after another 2 s
        // shows "0.0Byte" with the dialog gone. The Idle waits between the clock steps let its
        // background work catch up.
        activity.findViewById(R.id.rv_clearcache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在清理", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Idle.until(() -> "0.0Byte".equals(size.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A null listing is accepted as well, since the folder itself may be removed.
        Idle.until(() -> cache.listFiles() == null || cache.listFiles().length == 0);
    }
}
