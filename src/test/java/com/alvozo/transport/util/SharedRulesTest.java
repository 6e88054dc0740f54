package com.alvozo.transport.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Rules that screens rely on: the phone check before a code is sent, money formatting,
 * and the seconds/milliseconds handling of formatted dates.
 */
public class SharedRulesTest {

    @Test
    public void phoneNumberMustBeElevenDigitMobile() {
        assertTrue(PhoneNumberValidator.isMobileNumber("13812345678"));
        assertTrue(PhoneNumberValidator.isValidPhoneNumber(" 19912345678 "));
        assertFalse(PhoneNumberValidator.isMobileNumber("12812345678"));
        assertFalse(PhoneNumberValidator.isMobileNumber("1381234567"));
        assertFalse(PhoneNumberValidator.isMobileNumber("138123456789"));
        assertFalse(PhoneNumberValidator.isMobileNumber(null));
    }

    @Test
    public void amountsAreShownWithTwoDecimalsOrTruncated() {
        assertEquals("109.10", DecimalUtils.formatDecimal("109.095"));
        assertEquals("0.00", DecimalUtils.formatDecimal("abc"));
        assertEquals("0.00", DecimalUtils.formatDecimal((String) null));
        assertEquals("110.00", DecimalUtils.formatDecimal(110));
        assertEquals("12", DecimalUtils.getIntegerPart("12.9"));
        assertEquals("10000000", DecimalUtils.getIntegerPart(String.valueOf(1.0E7)));
    }

    @Test
    public void couponDatesRoundTripThroughSeconds() {
        long seconds = DateUtils.parseToSeconds("2019-03-05 10:20:30", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2019.03.05", DateUtils.formatTimestamp(seconds, "yyyy.MM.dd"));
        assertEquals("2019.03.05", DateUtils.formatTimestamp(seconds * 1000L, "yyyy.MM.dd"));
        assertEquals("", DateUtils.formatTimestamp(0, "yyyy.MM.dd"));
        assertEquals("00:20", DateUtils.formatMillis(20000, "mm:ss"));
    }
}
