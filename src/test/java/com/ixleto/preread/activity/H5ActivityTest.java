/*
 * Tests the in-app web page with Robolectric's ShadowWebView, which runs no page code. The test
 * plays the engine by filling the history and calling the WebViewClient's callbacks, and plays the
 * page by calling the bridge object registered as android. The tests cover: user id and token
 * handed to own-site pages, other sites sent to the browser, back by button and key, sharing from
 * a background thread, the camera choice, the title bar, the update check against the fake server,
 * and the task links. Each page opened through open is kept so the After method can destroy it.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.yanzhenjie.permission.runtime.Permission;

import app.ui.dialog.UpdateDialog;
import app.util.NavRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.Users;

/**
 * The in-app web page (J59), its update check (J61) and its task links (J57). No page script runs
 * here, so the page's side of the bridge is a direct call of the object the page calls as "android".
 */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    /**
     * An app page: the activity hides its title bar for it and shows the status strip instead.
     */
    static final String POINTS = "https://static.newsapp.example/mobile-app/html/myPoints.html";
    /**
     * An own-site page that keeps the title bar.
     */
    static final String ABOUT = "https://static.demo-host.example/app/html/aboutUs.html";

    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * The last page opened; null when a test opens none.
     */
    private ActivityController<H5Activity> opened;

    /** Closes the page, so it leaves the payment listeners and the event bus. */
    @After
    public void closePage() {
        // Two update tests point the update check at the fake server through this property, so it
        // is cleared for later tests.
        System.clearProperty("preread.update.url");
        if (opened != null) {
            opened.destroy();
        }
    }

    H5Activity open(String url) {
        opened = Robolectric.buildActivity(H5Activity.class, new Intent().putExtra("url", url)).setup();
        return opened.get();
    }

    static WebView webView(H5Activity activity) {
        // The activity adds a frame to webLinear with the WebView as its first child; the helper
        // relies on that layout.
        View frame = activity.webLinear.getChildAt(0);
        return (WebView) ((android.view.ViewGroup) frame).getChildAt(0);
    }

    static H5Activity.JavascriptBridge page(H5Activity activity) {
        // The bridge is fetched from the shadow by the name the page calls it by.
        return (H5Activity.JavascriptBridge) shadowOf(webView(activity)).getJavascriptInterface("android");
    }

    @Test
    public void pageGetsUserAndGoesBackThroughHistory() {
        Users.User user = SignedIn.as(serverRule.server, "13800000031");
        H5Activity activity = open(ABOUT);
        WebView web = webView(activity);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(ABOUT, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.rvHead.getVisibility());
        // The engine's side: the page is recorded in the history and reported finished.
        shadow.pushEntryToHistory(ABOUT);
        shadow.getWebViewClient().onPageFinished(web, ABOUT);
        // The finished own-site page receives getNewsId with the user id and the stored token,
        // quoted as strings.
        assertEquals("getNewsId('" + user.userId + "','" + SPStaticUtils.getString("token") + "')",
                shadow.getLastEvaluatedJavascript());

        String help = "https://static.demo-host.example/app/html/helpCenter.html";
        // A same-site link is handled in place: the override returns true and loads the link into
        // the same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, help));
        assertEquals(help, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(help);
        // The first back goes one page back in history; the second, with no history left, finishes
        // the activity.
        activity.ivBack.performClick();
        assertEquals(ABOUT, web.getUrl());
        assertFalse(activity.isFinishing());
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outsideSitesOpenInTheBrowserWithoutTheUser() {
        SignedIn.as(serverRule.server, "13800000036");
        H5Activity activity = open(ABOUT);
        WebView web = webView(activity);
        ShadowWebView shadow = shadowOf(web);
        String outside = "https://www.example.org/news";
        // A link to another site is also claimed, but it is not loaded here; a view intent hands
        // it to the browser.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, outside));
        assertEquals(ABOUT, shadow.getLastLoadedUrl());
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());
        // A page of another site that finishes here (e.g. by a redirect) gets neither.
        shadow.getWebViewClient().onPageFinished(web, outside);
        // No script is run, so the other site never receives the user id or the token.
        assertNull(shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void backKeyGoesOnePageBackAndOtherKeysPass() {
        SignedIn.as(serverRule.server, "13800000037");
        H5Activity activity = open(ABOUT);
        ShadowWebView shadow = shadowOf(webView(activity));
        String help = "https://static.demo-host.example/app/html/helpCenter.html";
        String contact = "https://static.demo-host.example/app/html/contactUs.html";
        shadow.pushEntryToHistory(ABOUT);
        shadow.pushEntryToHistory(help);
        shadow.pushEntryToHistory(contact);
        // The back key is consumed (true) and steps from contactUs back to helpCenter.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(help, webView(activity).getUrl());
        // Other keys return false and pass on, leaving the activity open.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageSharesFromTheBridgesThread() throws InterruptedException {
        SignedIn.as(serverRule.server, "13800000038");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        H5Activity activity = open(ABOUT);
        Throwable[] thrown = new Throwable[1];
        // The page calls bridge methods off the main thread, so share is called from a new thread.
        // Anything it throws is kept for the assert below instead of being lost with the thread.
        Thread bridge = new Thread(() -> {
            try {
                page(activity).share("央行降准", "释放长期资金", ABOUT, "7");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        assertNull(thrown[0]);
        // The share dialog is posted to the main looper, so the looper is idled before the dialog
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraOptionOpensTheCamera() {
        SignedIn.as(serverRule.server, "13800000039");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        H5Activity activity = open(POINTS);
        // Opens the picture dialog as the page's add-image call would; choosing the camera
        // dismisses it and starts an image-capture intent.
        page(activity).addExtensionImg();
        Screens.click(activity.pictureDialog.findViewById(R.id.select_camera));
        Idle.until(() -> !activity.pictureDialog.isShowing());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void titleBarHiddenOnAppPages() {
        SignedIn.as(serverRule.server, "13800000032");
        H5Activity activity = open(POINTS);
        assertEquals(View.GONE, activity.rvHead.getVisibility());
        assertEquals(View.VISIBLE, activity.llH5Satus.getVisibility());
    }

    @Test
    public void versionUpdateOffersNewerVersion() {
        SignedIn.as(serverRule.server, "13800000033");
        // Points the update check at the fake server's edition endpoint.
        System.setProperty("preread.update.url", serverRule.server.baseUrl() + "home/editionupgrade");
        H5Activity activity = open(ABOUT);
        page(activity).versionUpdate();
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the function explanation from the server's edition data.
        String explain = serverRule.server.seed.getAsJsonObject("edition").get("functionExplain").getAsString();
        assertEquals(explain, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void versionUpdateSaysLatest() {
        SignedIn.as(serverRule.server, "13800000034");
        // With the server's edition lowered to 1.0.0, the installed version counts as the latest,
        // so only a toast appears.
        serverRule.server.seed.getAsJsonObject("edition").addProperty("editionNumber", "1.0.0");
        System.setProperty("preread.update.url", serverRule.server.baseUrl() + "home/editionupgrade");
        H5Activity activity = open(ABOUT);
        page(activity).versionUpdate();
        Idle.until(() -> "当前版本已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    /**
     * Subscriber for the event bus; last keeps the path of the latest NavRequest.
     */
    public static class Events {
        String last;

        @Subscribe
        public void on(NavRequest request) {
            last = request.path;
        }
    }

    @Test
    public void taskLinksOpenWhatTheyName() {
        SignedIn.as(serverRule.server, "13800000035");
        H5Activity activity = open(POINTS);
        // Task 6 opens the nickname editor, marked as started from H5Activity. Tasks 7, 8 and 9
        // open the signature, account and new-phone screens. Task 5 loads the invite page in the
        // same view.
        page(activity).dotasks("6");
        Intent nickname = Screens.started(activity, EditNicknameActivity.class);
        assertEquals("H5Activity", nickname.getStringExtra("from"));
        page(activity).dotasks("7");
        Screens.started(activity, EditSignatureActivity.class);
        page(activity).dotasks("8");
        Screens.started(activity, AccountmanagerActivity.class);
        page(activity).dotasks("9");
        Screens.started(activity, BindNewPhoneActivity.class);
        page(activity).dotasks("5");
        assertEquals("https://static.newsapp.example/mobile-app/html/inviteFriends.html",
                shadowOf(webView(activity)).getLastLoadedUrl());

        Events events = new Events();
        EventBus.getDefault().register(events);
        // Task 1 posts a NavRequest for loginToHome and closes the page. The finally block
        // unregisters the subscriber so the default bus does not keep it for later tests.
        try {
            page(activity).dotasks("1");
            assertEquals("loginToHome", events.last);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
