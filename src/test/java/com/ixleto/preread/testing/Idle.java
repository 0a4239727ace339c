/*
 * Polls a condition between runs of the Robolectric main looper, sleeping 10 ms between tries, and
 * fails the test once the timeout passes (10 seconds unless given).
 */
package com.ixleto.preread.testing;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper until a condition holds: Retrofit answers arrive on io threads and reach
 * the views through the main looper.
 */
public final class Idle {

    private Idle() {
    }

    public static void until(Callable<Boolean> condition) {
        until(condition, 10000);
    }

    public static void until(Callable<Boolean> condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        try {
            while (true) {
                // The looper runs before each check, so answers already posted to it reach the
                // views first.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // Checked after the condition, so a condition that comes true by the deadline
                // still passes.
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is an Error rather than an Exception,
                    // so it passes the catch below unchanged.
                    fail("condition not met within " + timeoutMillis + " ms");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions from the condition, or an interrupted sleep, end the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
