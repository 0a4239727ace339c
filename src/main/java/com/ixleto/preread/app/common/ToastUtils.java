/*
 * Delegates to the utility library's short toast, which relies on the Utils.init call in
 * MyApp.onCreate.
 */
package com.ixleto.preread.app.common;

/**
 * The app's short toast, callable from any thread without a Context.
 */
public class ToastUtils {

    public static void show(CharSequence msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }
}
