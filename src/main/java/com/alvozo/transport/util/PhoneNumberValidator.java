package com.alvozo.transport.util;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
 */
public class PhoneNumberValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Surrounding spaces are ignored; null is not a number.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isValidPhoneNumber(String number) {
        return isMobileNumber(number);
    }
}
