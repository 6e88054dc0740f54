// Stand-in for CustomPopWindow (com.example.zhouwei.library.CustomPopWindow, pinguo-zhouwei), not
// served by Maven Central: only the members the app calls, written from its callers.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, measured on create so its size is known before showing.
 * With the background dark on, create sets the alpha of the content view's activity window to the
 * given value, and dismissing sets it back to 1.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;
    private final int width;
    private final int height;
    private final Window darkWindow;

    private CustomPopWindow(View contentView, boolean backgroundDark, float bgDarkAlpha) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        darkWindow = backgroundDark ? findWindow(contentView.getContext()) : null;
        if (darkWindow != null) {
            setWindowAlpha(darkWindow, bgDarkAlpha);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(darkWindow, 1f);
                }
            });
        }
    }

    private static Window findWindow(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** (sic) dismisses the popup. */
    public void dissmiss() {
        if (darkWindow != null) {
            setWindowAlpha(darkWindow, 1f);
        }
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {

        private View contentView;
        private boolean backgroundDark;
        private float bgDarkAlpha;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** Whether the activity's window darkens while the popup is up. */
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            this.backgroundDark = isDark;
            return this;
        }

        /** Alpha of the activity's window while the popup is up, between 0 and 1. */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(contentView, backgroundDark, bgDarkAlpha);
        }
    }
}
