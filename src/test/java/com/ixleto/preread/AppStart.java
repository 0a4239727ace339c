/*
 * Drives the app through two launches and records every screen it reaches. Each step follows one
 * chain: next waits until an activity starts another, open builds that target from its intent,
 * settled gives it time for its answers, and show prints the visible texts and writes a numbered
 * PNG. The screens counter is shared across the whole run, so file names keep the order in which
 * screens appeared.
 */
package com.ixleto.preread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.preread.activity.SplashActivity;
import com.ixleto.preread.activity.WelcomeGuideActivity;
import com.ixleto.preread.testing.ServerRule;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher activity (SplashActivity) and lets it run its start: a first
 * start through the welcome guide to home, then a later start that opens home after the splash
 * delay. Prints each screen that shows (the activity and its visible texts) and saves a PNG of it
 * under target/screens. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * show increments this before using it, so the first file is numbered 01.
     */
    private int screens;

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void start() throws Exception {
        System.out.println("---- replacement server at " + serverRule.server.baseUrl());

        System.out.println("---- first start");
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        WelcomeGuideActivity welcome = (WelcomeGuideActivity) show(open(next(splash)));
        ViewPager pager = welcome.findViewById(R.id.vp_welcome_guide);
        // Passing false skips the scroll animation, so the last page becomes current at once.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // Runs pending main-looper work so the page change is laid out before it is captured.
        shadowOf(Looper.getMainLooper()).idle();
        show(welcome);
        // Reads pages by the pager's current index, so the button pressed is the one on the last
        // page.
        welcome.pages.get(pager.getCurrentItem()).findViewById(R.id.btn_welcome_guide).performClick();
        show(settled(open(next(welcome))));

        System.out.println("---- later start");
        splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Activity home = show(settled(open(next(splash))));
        tab(home, R.id.tv_home_ranking);
        tab(home, R.id.tv_home_community);
        tab(home, R.id.tv_home_mine);
    }

    /** Chooses a home tab, shows the guide it opens the first time, then the tab once its answers have come. */
    private void tab(Activity home, int tab) throws Exception {
        home.findViewById(tab).performClick();
        // Null when the click started nothing, so a guide is shown only for tabs that open one.
        Intent guide = shadowOf(home).getNextStartedActivity();
        if (guide != null) {
            show(open(guide));
        }
        show(settled(home));
    }

    /** Lets the screen's requests be answered (3 seconds of its clock) before it is shown. */
    private static Activity settled(Activity activity) throws InterruptedException {
        // 30 rounds of 100 ms advance the looper clock by 3 seconds; the real 20 ms sleep each
        // round gives pool threads time to post their results back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }

    /** Lets the main looper's clock run (and pool threads finish) until the activity starts another. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Up to 100 rounds of 100 ms, about 10 seconds of looper time, before failing with the
        // name of the activity that started nothing.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen followed " + activity.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent's component names the target class, so the activity is built by reflection
        // with that same intent and taken through setup.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Activity show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + (++screens) + ": " + name);
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Two-digit number, then class name: screen 3 of WelcomeGuideActivity becomes
        // 03-WelcomeGuideActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", screens, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
        return activity;
    }

    private static void printTexts(View view) {
        // Skips a view and all its children when it or an ancestor is hidden, or when no part of
        // it is on screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
