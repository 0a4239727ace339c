/*
 * Validates an identity number through a fixed order of checks: length, digit pattern, the
 * two-digit region prefix, the birth date in characters 7 to 14, and finally the weighted check
 * character. It returns the message of the first check that fails, or an empty string once all of
 * them pass.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-digit resident identity card number.
 */
public class IdCardUtils {

    /**
     * Each of the first 17 digits is multiplied by the weight at its position, and the weighted
     * sum modulo 11 indexes CHECK_CODES.
     */
    public static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    public static final String CHECK_CODES = "10X98765432";

    /**
     * Returns the reason the number is wrong, or "" when it is valid.
     */
    public static String checkIdCard(String idNumber) {
        if (idNumber == null || idNumber.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        // Uppercasing lets a trailing lowercase x pass the pattern and match the 'X' in
        // CHECK_CODES.
        String id = idNumber.toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码除最后一位外都应为数字";
        }
        int province = Integer.parseInt(id.substring(0, 2));
        // Only prefixes from 11 to 82 pass, so "10" or "83" is rejected here.
        if (province < 11 || province > 82) {
            return "身份证号码地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects dates such as 20230230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(id.substring(6, 14));
            // A date of today parses to midnight, which is not after the current time, so it
            // passes.
            if (birthday.after(new Date()) || birthday.before(format.parse("19000101"))) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a sum of 200 gives 200 % 11 = 2, so the last character must be 'X'.
        if (id.charAt(17) != CHECK_CODES.charAt(sum % 11)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }
}
