package com.alvozo.transport.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts for display.
 */
public class DecimalUtils {

    /**
     * "110" and "109.995" give "110.00"; null, empty or non-numeric text gives "0.00".
     */
    public static String formatDecimal(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    public static String formatDecimal(int amount) {
        return BigDecimal.valueOf(amount).setScale(2).toPlainString();
    }

    public static String formatDecimal(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The digits before the decimal point, truncated: "12.9" gives "12", "1.0E7" gives
     * "10000000"; text that is not a number is returned as it is.
     */
    public static String getIntegerPart(String number) {
        try {
            return new BigDecimal(number.trim()).setScale(0, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }
}
