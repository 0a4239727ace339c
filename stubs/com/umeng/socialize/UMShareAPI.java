/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): sign-in with WeChat, QQ and Weibo.
 * No platform app is installed here, so sign-in ends in onError. Only a test's own call of
 * setPlatformInstalled makes a platform installed with an identity (uid, name, iconurl), which
 * getPlatformInfo then hands to the listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_INFO = 2;

    private static final Map<SHARE_MEDIA, Map<String, String>> INSTALLED = new EnumMap<>(SHARE_MEDIA.class);
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests only: installs the platform with this identity, or uninstalls it for null. */
    public static synchronized void setPlatformInstalled(SHARE_MEDIA platform, Map<String, String> identity) {
        if (identity == null) {
            INSTALLED.remove(platform);
        } else {
            INSTALLED.put(platform, new HashMap<>(identity));
        }
    }

    static synchronized Map<String, String> identityOf(SHARE_MEDIA platform) {
        Map<String, String> identity = INSTALLED.get(platform);
        return identity == null ? null : new HashMap<>(identity);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return identityOf(platform) != null;
    }

    /**
     * Umeng opens the platform's authorization and returns its profile; here nothing opens, and
     * the table filled by setPlatformInstalled answers on the main thread.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_INFO, listener);
    }

    /**
     * Umeng revokes the stored authorization; here nothing is stored, and an installed platform
     * answers onComplete with an empty map.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_DELETE, listener);
    }

    /** The platform app answers after the app's own call has returned, as a real one would. */
    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> identity = identityOf(platform);
                if (identity == null) {
                    listener.onError(platform, action, new IllegalStateException(platform.getLabel() + "未安装"));
                } else {
                    listener.onComplete(platform, action, action == ACTION_GET_INFO ? identity : new HashMap<String, String>());
                }
            }
        });
    }

    /** No platform app returns a result here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops answers not yet delivered, so none reaches a closed screen. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
