/*
 * Stand-in for the called part of Blankj AndroidUtilCode's SPStaticUtils: the default
 * SharedPreferences file through static calls.
 */
package com.blankj.utilcode.util;

/**
 * Every call goes to the default spUtils file; AndroidUtilCode also lets setDefaultSPUtils pick
 * another file.
 */
public final class SPStaticUtils {

    private SPStaticUtils() {
    }

    public static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static int getInt(String key) {
        return SPUtils.getInstance().getInt(key);
    }

    public static long getLong(String key) {
        return SPUtils.getInstance().getLong(key);
    }

    public static boolean getBoolean(String key) {
        return SPUtils.getInstance().getBoolean(key);
    }

    public static boolean contains(String key) {
        return SPUtils.getInstance().contains(key);
    }

    public static void remove(String key) {
        SPUtils.getInstance().remove(key);
    }

    public static void clear() {
        SPUtils.getInstance().clear();
    }
}
