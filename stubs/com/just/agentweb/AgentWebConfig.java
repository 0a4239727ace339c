/*
 * Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb): debug() lets the page be inspected
 * through the platform's WebView debugging switch.
 */
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebView;

public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void debug() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
