/*
 * Stand-in for AllenVersionChecker's RequestVersionListener (com.allenliu.versionchecklib): gets
 * the server's answer; a non-null UIData means a newer version is offered.
 */
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
