package com.alvozo.transport.util;

import android.content.Context;

/**
 * dp to px; dip2px, dp2px and dpToPx are the same conversion under the names the screens use.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
