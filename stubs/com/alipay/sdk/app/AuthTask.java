/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): no Alipay account can be linked
 * here, so authV2 always answers "not authorised" (resultStatus 6001). Only a test's own call to
 * setTestAnswer gives another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> testAnswer;

    /**
     * The activity is ignored here, whereas the Alipay SDK's AuthTask uses it to run
     * authorisation.
     */
    public AuthTask(Activity activity) {
    }

    /** For tests only: the map the next authV2 calls return; null restores "not authorised". */
    public static void setTestAnswer(Map<String, String> answer) {
        testAnswer = answer;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未授权");
        return result;
    }
}
