package com.ixleto.preread.testing;

import org.junit.rules.ExternalResource;

import app.network.ApiClient;
import server.ReplacementServer;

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
        server.stop();
        System.clearProperty("preread.api.url");
        ApiClient.instance = null;
    }
}
