/*
 * Stand-in for the called part of Blankj AndroidUtilCode's PermissionUtils: whether the app may
 * write system settings, and asking for it on the system's write-settings screen, whose answer
 * reaches the callback.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public final class PermissionUtils {

    private static SimpleCallback sSimpleCallback4WriteSettings;

    private PermissionUtils() {
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public static boolean isGrantedWriteSettings() {
        return Settings.System.canWrite(Utils.getApp());
    }

    /** Answers at once when already granted; else opens the write-settings screen for the app. */
    public static void requestWriteSettings(final SimpleCallback callback) {
        if (isGrantedWriteSettings()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        sSimpleCallback4WriteSettings = callback;
        PermissionActivity.start(Utils.getApp(), PermissionActivity.TYPE_WRITE_SETTINGS);
    }

    /** A screen of its own that opens the system screen and hears its answer. */
    public static class PermissionActivity extends Activity {

        public static final int TYPE_WRITE_SETTINGS = 2;
        private static final String TYPE = "TYPE";

        public static void start(final Context context, int type) {
            Intent starter = new Intent(context, PermissionActivity.class);
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            starter.putExtra(TYPE, type);
            context.startActivity(starter);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getIntent().getIntExtra(TYPE, 0) == TYPE_WRITE_SETTINGS) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, TYPE_WRITE_SETTINGS);
            } else {
                finish();
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == TYPE_WRITE_SETTINGS && sSimpleCallback4WriteSettings != null) {
                if (isGrantedWriteSettings()) {
                    sSimpleCallback4WriteSettings.onGranted();
                } else {
                    sSimpleCallback4WriteSettings.onDenied();
                }
                sSimpleCallback4WriteSettings = null;
            }
            finish();
        }
    }
}
