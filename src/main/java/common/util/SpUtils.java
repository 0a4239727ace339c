/*
 * Thin static wrappers over the utility library's preference calls, so every getter and put here
 * works on one shared store.
 */
package common.util;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * The app's stored values (the default preferences file).
 */
public class SpUtils {

    public static String getString(String key) {
        return SPStaticUtils.getString(key);
    }

    public static int getInt(String key) {
        return SPStaticUtils.getInt(key);
    }

    public static boolean getBoolean(String key) {
        return SPStaticUtils.getBoolean(key);
    }

    /**
     * A stored number such as the user id (kept as a long).
     */
    public static long getValue(String key) {
        // Reads with getLong, so the value must have been stored as a long; none of the put
        // overloads here writes one.
        return SPStaticUtils.getLong(key);
    }

    public static boolean contains(String key) {
        return SPStaticUtils.contains(key);
    }

    public static void put(String key, String value) {
        SPStaticUtils.put(key, value);
    }

    public static void put(String key, int value) {
        SPStaticUtils.put(key, value);
    }

    public static void put(String key, boolean value) {
        SPStaticUtils.put(key, value);
    }

    public static SPUtils getDefault() {
        return SPUtils.getInstance();
    }
}
