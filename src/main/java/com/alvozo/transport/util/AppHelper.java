/*
 * Holds a static application Context and formats durations given in seconds and distances given in
 * meters as Chinese text. setContext must run before getContext or isUserType is used; until then
 * getContext returns null and isUserType throws a NullPointerException.
 */
package com.alvozo.transport.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DecimalFormat;

/**
 * 描述  全局帮助类.
 */

public class AppHelper {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
    public static String formatDuration(int duration) {
        String text;
        // Only durations strictly above one hour get the hour form: 3600 gives 60分钟, while 3725
        // gives 1小时2分钟, and the leftover seconds are dropped.
        if (duration > 60 * 60) {
            text = (duration / (60 * 60)) + "小时" + ((duration % (60 * 60)) / 60) + "分钟";
        } else if (duration >= 60) {
            text = (duration / 60) + "分钟";

        } else {
            text = duration + "秒";
        }
        return text;
    }
    public static String formatDistance(int distance) {
        String text;
        // Above 10 km the value is truncated to whole kilometers, so 15800 gives 15公里.
        if (distance > 10 * 1000) {
            text = (distance / 1000) + "公里";
        } else if (distance > 1000) {
            // Between 1 and 10 km one decimal is kept, so 2345 gives 2.3公里.
            DecimalFormat df = new DecimalFormat("##0.0");
            text = df.format(distance / 1000f) + "公里";
        } else if (distance > 100) {
            // Rounds down to a multiple of 50, so 187 gives 150米.
            int d =(distance/50)*50;
            text = d + "米";

        } else {
            text = distance + "米";

        }
        return text;
    }
    /**
     * 读取用户类型标记
     */
    public static boolean isUserType() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_type_name", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("user_type", false);
    }
}
