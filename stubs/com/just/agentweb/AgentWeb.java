/*
 * Stand-in for the called part of AgentWeb (com.just.agentweb): a real android.webkit.WebView put
 * into the given parent under a thin progress line, with the page's JavaScript objects, the
 * app's WebViewClient, page history (back), JavaScript calls into the page, URL loading and the
 * WebView's pause/resume/destroy.
 */
package com.just.agentweb;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Goes one page back in the history; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebView getWebView() {
        return webView;
    }

    public Settings getAgentWebSettings() {
        return new Settings(webView);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace(webView);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private final Map<String, Object> jsObjects = new LinkedHashMap<>();
        private android.webkit.WebViewClient webViewClient;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsObjects.put(name, object);
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            final WebView webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            final View indicator = new View(activity);
            indicator.setBackgroundColor(indicatorColor);
            int height = Math.max(1, (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density));
            indicator.setVisibility(View.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(0, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    ViewGroup.LayoutParams lp = indicator.getLayoutParams();
                    lp.width = view.getWidth() * newProgress / 100;
                    indicator.setLayoutParams(lp);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // The strict check keeps page objects away from WebViews older than 4.2, where every
            // public method of such an object could be reached from the page.
            boolean allowObjects = securityType != SecurityType.STRICT_CHECK
                    || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
            if (allowObjects) {
                for (Map.Entry<String, Object> entry : jsObjects.entrySet()) {
                    webView.addJavascriptInterface(entry.getValue(), entry.getKey());
                }
            }
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (parent != null) {
                parent.addView(frame, layoutParams);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here, since createAgentWeb already sets up the WebView. The library sets
         * the WebView up in ready(), and go() calls ready() first when it has not yet run.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    public static class Settings {
        private final WebView webView;

        Settings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public static class JsAccessEntrace {
        private final WebView webView;

        JsAccessEntrace(WebView webView) {
            this.webView = webView;
        }

        /** Runs the given script (e.g. "userMessage('1','t')") in the page. */
        public void quickCallJs(String js) {
            // The string runs as the whole script. The library takes it as a function name and
            // adds the brackets with any quoted parameters itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js, null);
            } else {
                webView.loadUrl("javascript:" + js);
            }
        }
    }

    public static class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void reload() {
            webView.reload();
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
        }

        /**
         * Only this WebView is paused here. The library's onPause also calls pauseTimers, and its
         * onResume calls resumeTimers; both act on every WebView of the app.
         */
        public void onPause() {
            webView.onPause();
        }

        /** Takes the WebView out of its parent and destroys it, with the page objects it holds. */
        public void onDestroy() {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
