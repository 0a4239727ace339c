package com.ixleto.preread.app;

import android.app.Application;
import android.content.Context;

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
        Utils.init(this);
    }
}
