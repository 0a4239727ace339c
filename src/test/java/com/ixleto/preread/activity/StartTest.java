/*
 * Walks the app's start path under Robolectric. On a first launch the path goes splash, then
 * welcome guide, then home, and the guide's button stores the firstOpen flag. A later launch goes
 * from splash straight to home, not before 2.9 s of looper time but by 3 s, with only the news tab
 * selected. On home, the ranking tab starts its own guide until the firstOpenRanking flag is set.
 * Each activity is built from the intent the previous one started. nextStarted bridges starts that
 * come from pool-thread work by polling, and flags written with SPStaticUtils.put before an
 * activity is built choose its branch.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;

import app.util.NavRequest;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start path: splash, the first-run welcome guide, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Idles the main looper until the activity has started another one (tasks may run on a pool thread). */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // At most 200 rounds of a 10 ms sleep, so roughly two seconds of wall time before the test
        // fails.
        for (int i = 0; i < 200; i++) {
            // Posted main-looper work runs first, because a pool thread may have posted the start
            // of the next activity there.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so a second call sees only
            // later starts.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            // The sleep gives the pool thread time to finish; idling alone would loop straight
            // through the 200 rounds.
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started by " + activity);
    }

    @Test
    public void firstStartShowsWelcomeGuideThenHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guide = nextStarted(splash);
        assertEquals(WelcomeGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The splash must also finish, or back would return to it from the guide.
        assertTrue(splash.isFinishing());

        WelcomeGuideActivity welcome = Robolectric.buildActivity(WelcomeGuideActivity.class, guide).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome_guide);
        // count - 1 is the index of the last page, which holds the button that leaves the guide.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Idling lets the page change settle before the current page's view is looked up in
        // welcome.pages.
        shadowOf(Looper.getMainLooper()).idle();
        welcome.pages.get(pager.getCurrentItem()).findViewById(R.id.btn_welcome_guide).performClick();
        // The click itself stores the flag, so it is already set before the next activity is
        // checked.
        assertTrue(SPStaticUtils.getBoolean("firstOpen"));
        assertEquals(HomeActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartOpensHomeAfterSplashDelay() throws Exception {
        // Put before the splash is built, so the splash takes the later-start branch and skips the
        // guide.
        SPStaticUtils.put("firstOpen", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2900 ms nothing has started yet; the next 100 ms bring the start, which pins the
        // delay between these two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent home = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        HomeActivity activity = controller.get();
        // Ids and titles share the same order, so index 0 is the news tab and the only selected
        // one.
        int[] tabs = {R.id.tv_home_news, R.id.tv_home_ranking, R.id.tv_home_community, R.id.tv_home_mine};
        String[] titles = {"快讯", "排行", "社区", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = activity.findViewById(tabs[i]);
            assertEquals(titles[i], tab.getText().toString());
            assertEquals(i == 0, tab.isSelected());
        }
        controller.destroy();
    }

    @Test
    public void rankingTabShowsItsGuideOnceAndLoginToHomeReturnsToNews() throws Exception {
        // No firstOpenRanking flag has been put in this test, so tapping ranking must start the
        // guide.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        home.findViewById(R.id.tv_home_ranking).performClick();
        Intent guide = nextStarted(home);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The from extra tells the guide which tab opened it.
        assertEquals("ranking", guide.getStringExtra("from"));
        // The tab stays selected even though the guide has been started on top of home.
        assertTrue(home.findViewById(R.id.tv_home_ranking).isSelected());

        // The event is posted on the default bus, and idling runs the delivery on the main thread
        // before the news tab is checked.
        EventBus.getDefault().post(new NavRequest("loginToHome", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.tv_home_news).isSelected());
        // With the ranking flag set, the same tap must start nothing, so the guide shows only
        // once.
        SPStaticUtils.put("firstOpenRanking", true);
        home.findViewById(R.id.tv_home_ranking).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        controller.destroy();
    }
}
