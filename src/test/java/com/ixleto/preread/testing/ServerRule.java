/*
 * A JUnit rule that gives each test its own server. In before, port 0 lets the system pick a free
 * port, and the property and the cleared ApiClient.instance make the next request use that port.
 * In after, the main looper runs first, then the server stops, the property is removed and
 * ApiClient.instance is cleared again.
 */
package com.ixleto.preread.testing;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import app.network.ApiClient;
import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server on 127.0.0.1 for a test, points preread.api.url at it and makes
 * ApiClient build its Retrofit anew for that URL.
 */
public class ServerRule extends ExternalResource {

    public ReplacementServer server;

    @Override
    protected void before() {
        server = ReplacementServer.start(0);
        System.setProperty("preread.api.url", server.baseUrl());
        ApiClient.instance = null;
    }

    @Override
    protected void after() {
        // What the test's last taps posted (Butter Knife lets clicks through again this way) runs now.
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the looper has run, so requests the last posted work sends can still
        // reach the server.
        server.stop();
        System.clearProperty("preread.api.url");
        // Cleared again so a later test cannot reuse a client that points at this stopped server.
        ApiClient.instance = null;
    }
}
