/*
 * Stand-in for AllenVersionChecker's HttpParams (com.allenliu.versionchecklib): the parameters of
 * the version request, in order.
 */
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
