package com.alvozo.transport.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Server times are epoch milliseconds.
 */
public class DateUtils {

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Formats an epoch time with the pattern; values below 10^11 are taken as seconds (as
     * parseToSeconds gives), larger ones as milliseconds. 0 or less gives "".
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        if (timestamp <= 0) {
            return "";
        }
        long millis = timestamp < 100000000000L ? timestamp * 1000L : timestamp;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Formats a span of milliseconds, e.g. 20000 with "mm:ss" gives "00:20".
     */
    public static String formatMillis(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Remaining time as hours, minutes and seconds, e.g. 3905000 gives "01时05分05秒".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Epoch seconds of a date text in the given pattern; 0 when it cannot be parsed.
     */
    public static long parseToSeconds(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000L;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Calendar.DAY_OF_WEEK (1 = Sunday .. 7 = Saturday) to its Chinese name.
     */
    public static String getWeekdayName(int dayOfWeek) {
        return WEEKDAYS[(dayOfWeek - 1) % 7];
    }
}
