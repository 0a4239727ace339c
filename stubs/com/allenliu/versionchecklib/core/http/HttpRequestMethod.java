/*
 * Stand-in for AllenVersionChecker's HttpRequestMethod (com.allenliu.versionchecklib): how the
 * version request is sent.
 */
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    POST, GET, POSTJSON
}
