/*
 * Reads an authorisation result map into three public fields, each of which stays null when its
 * source is missing. A null map leaves all three null, and a missing or empty "result" leaves the
 * last two null, so callers must check each field before use.
 */
package app.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorisation (AuthTask.authV2): resultStatus from the map, and
 * result_code and user_id from its "result" string of key=value pairs joined by '&'.
 */
public class PayResult {
    public String resultStatus;
    public String resultCode;
    public String ailUserId;

    public PayResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs without '=' are skipped. The value is everything after the first '=', so a value
        // containing '=' survives intact. Keys other than the two below are ignored, and a
        // repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // Values may come quoted, e.g. result_code="200".
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                // Stripping happens only when both ends are quotes, so "\"200" keeps its lone
                // quote.
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "user_id":
                    ailUserId = value;
                    break;
            }
        }
    }
}
