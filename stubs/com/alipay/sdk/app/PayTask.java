/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): no payment can be made here, so
 * payV2 always answers "not paid" (resultStatus 6001). Only a test's own call to setTestAnswer
 * gives another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the map the next payV2 calls return; null restores "not paid". */
    public static void setTestAnswer(Map<String, String> answer) {
        testAnswer = answer;
    }

    /**
     * orderInfo and showLoading are ignored, whereas the Alipay SDK's payV2 sends the order to
     * Alipay and waits for the user.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
