/*
 * Stand-in for the called part of Blankj AndroidUtilCode's ToastUtils: short toasts, shown on the
 * main thread.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;

    private ToastUtils() {
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /**
     * Earlier toasts are not cancelled here and queue up; AndroidUtilCode cancels the showing one
     * first.
     */
    public static void showShort(final CharSequence text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_SHORT);
                if (sGravity != -1) {
                    toast.setGravity(sGravity, sXOffset, sYOffset);
                }
                toast.show();
            }
        });
    }
}
