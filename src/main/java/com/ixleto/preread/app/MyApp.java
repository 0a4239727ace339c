/*
 * Stores the application context and a device token in static fields during onCreate, before any
 * activity starts, so other classes can read them without a Context.
 */
package com.ixleto.preread.app;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps its context for the helpers and sets up the libraries.
 */
public class MyApp extends Application {

    public static Context context;
    public static String deviceToken;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Utils.init must run here for the library helpers used elsewhere, such as SPStaticUtils
        // and ToastUtils.
        Utils.init(this);
        // No push SDK is set up, so the device's id stands in for the push token the logins send.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so deviceToken is never null after onCreate.
        deviceToken = androidId == null ? "" : androidId;
    }
}
