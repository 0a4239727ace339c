/*
 * Forwards error and warning messages to Android's Log, gated by level.
 */
package app.util;

import android.util.Log;

public class LogUtil {

    /**
     * Starts at 0, below every Log priority, so both methods log; 6 silences warnings and 7
     * silences both.
     */
    public static int level;

    public static void logError(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

}
