/*
 * Holds two null-safe format checks backed by precompiled patterns. Both return false for null
 * rather than throwing, and matches() requires the whole string to fit the pattern.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * Checks for the phone and password fields.
 */
public class InputValidator {

    public static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * No symbols or spaces are allowed, so "abc12!" fails, and so does a 17-character string.
     */
    public static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 6 to 16 letters and digits.
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
