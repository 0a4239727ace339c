/*
 * Stand-in for the called part of Blankj AndroidUtilCode (com.blankj:utilcode, not served for
 * support 28): holds the application that the other utils work on.
 */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * Null until init, unlike AndroidUtilCode's reflective lookup.
     */
    public static Application getApp() {
        return sApp;
    }
}
