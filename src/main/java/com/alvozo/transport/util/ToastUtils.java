/*
 * Static helpers that show an Android Toast, either from a string resource or from given text,
 * with a short or long duration. Every variant ends in showToastWithDuration, which builds and
 * shows the toast.
 */
package com.alvozo.transport.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述  全局Toast.
 */
public class ToastUtils {
    public static void showToastById(Context context, int stringId) {
        CharSequence text = context.getResources().getText(stringId);
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, CharSequence text) {
        showToastWithDuration(context, text, Toast.LENGTH_LONG);
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context,text,duration).show();

    }
}
