/*
 * Builds MotionEvents at a view's centre in window coordinates and sends them to the window's root
 * view. Each event then goes through normal dispatch, where intercepting parents see it, and the
 * main looper runs after each one.
 */
package com.ixleto.preread.testing;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/**
 * Touches as a finger would, through the window's root view, so touch listeners (a RecyclerView's
 * item-touch listeners, a refresh layout's drag) see the events.
 */
public final class Tap {

    private Tap() {
    }

    /** A tap at the centre of the view. */
    public static void on(View view) {
        float[] at = centre(view);
        touch(view, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(view, MotionEvent.ACTION_UP, at[0], at[1]);
    }

    /** A drag from the centre of the view by dy pixels (down when positive), then the release. */
    public static void drag(View view, float dy) {
        float[] at = centre(view);
        touch(view, MotionEvent.ACTION_DOWN, at[0], at[1]);
        for (int step = 1; step <= 10; step++) {
            // Ten moves, each a tenth further along; with dy = 100, y grows by 10, 20 and so on up
            // to 100 past the centre.
            touch(view, MotionEvent.ACTION_MOVE, at[0], at[1] + dy * step / 10);
        }
        // The release is sent where the last move ended.
        touch(view, MotionEvent.ACTION_UP, at[0], at[1] + dy);
    }

    private static float[] centre(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Window coordinates of the centre; for example, a view 101 pixels wide at x = 0 gives
        // 50.5. These match what the root view receives because the root view sits at the window's
        // origin.
        return new float[]{location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time is taken again for every event, and the meta state is 0, so no modifier
        // keys are held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        // Recycled only after dispatch has returned; the event must not be used afterwards.
        event.recycle();
        // Work posted while handling the event runs before the next event is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
