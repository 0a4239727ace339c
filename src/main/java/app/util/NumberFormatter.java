/*
 * Shortens counts for display, with a k suffix for thousands and a w suffix for ten-thousands,
 * each with one decimal.
 */
package app.util;

import java.text.DecimalFormat;

public class NumberFormatter {

    public static DecimalFormat format = new DecimalFormat("0.0");

    /**
     * For example, 1500 gives "1.5k", 9999 rounds to "10.0k" and 12345 gives "1.2w". Negative
     * counts give an empty string.
     */
    public static String formatCount(int count) {
        if (count >= 1000 && count < 10000) {
            float result = count / 1000f;
            return format.format(result) + "k";
        } else if (count >= 10000) {
            float result = count / 10000f;
            return format.format(result) + "w";
        } else if (count >= 0 && count < 1000) {
            return String.valueOf(count);
        }
        return "";
    }
}
