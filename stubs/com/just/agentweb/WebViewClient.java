/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb): the class the app subclasses to
 * follow page loads. It is android.webkit.WebViewClient itself, set on the real WebView.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
