/*
 * A JUnit rule that keeps the controller of every screen a test opens and destroys them after the
 * test, newest first. Its static helpers follow started intents, read rows and texts, click with
 * the main looper run around each tap, and check toasts.
 */
package com.ixleto.preread.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens screens for a test and closes them after it, so none stays on the event bus or among the
 * payment listeners of a later test.
 */
public class Screens extends ExternalResource {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible before the
        // test sees it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen the activity started last, which must be that screen. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** The intent of the screen the activity started last, which must be that screen. */
    public static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed once; if none was started, the null throws on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row a list shows at the adapter position (null while it shows none there). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // No holder means the adapter position is not laid out on screen, for example a row
        // scrolled out of view.
        return holder == null ? null : holder.itemView;
    }

    /** The text of a view in a row, or null while the row is not shown. */
    public static String text(View row, int id) {
        // The id must name a TextView in the row; another view type throws ClassCastException, and
        // a missing id throws NullPointerException.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A tap on the view; the looper runs before and after it (Butter Knife's debounce posts its re-enabling). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the view and checks the toast it shows at once. */
    public static void clickShows(View view, String toast) {
        // The reset stops an older toast from passing the check; if the click shows no toast, the
        // latest is null and the assertion fails.
        ShadowToast.reset();
        click(view);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the latest toast says the text. */
    public static void toast(String text) {
        // Waits under Idle's default 10-second limit.
        Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Override
    protected void after() {
        // Destroyed in reverse order of opening, so a screen goes before the screen that opened
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).destroy();
        }
    }
}
