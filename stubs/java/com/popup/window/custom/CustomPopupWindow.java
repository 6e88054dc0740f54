// Stand-in for com.popup.window.custom.CustomPopupWindow, a popup library that no public source
// has: only the members the app calls, written from its callers.
package com.popup.window.custom;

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
 * A PopupWindow around a content view, measured on create. With the background dim on, the
 * activity's window is dimmed while the popup shows.
 */
public class CustomPopupWindow {

    private final PopupWindow popupWindow;
    private final int width;
    private final Window dimWindow;
    private final float dimAlpha;

    private CustomPopupWindow(final Builder builder) {
        View contentView = builder.contentView;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        width = contentView.getMeasuredWidth();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        final Window window = builder.backgroundDim ? findWindow(builder.context) : null;
        if (window != null) {
            final float alpha = window.getAttributes().alpha;
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(window, alpha);
                }
            });
        }
        this.dimWindow = window;
        this.dimAlpha = 1f - builder.dimAmount;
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

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        if (dimWindow != null) {
            setWindowAlpha(dimWindow, dimAlpha);
        }
    }

    public int getWidth() {
        return width;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {

        private final Context context;
        private View contentView;
        private boolean backgroundDim;
        private float dimAmount = 0.3f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder enableBackgroundDim(boolean enable) {
            this.backgroundDim = enable;
            return this;
        }

        /** How much the screen behind darkens, 0 (not at all) to 1 (black). */
        public Builder setBackgroundDimAmount(float amount) {
            this.dimAmount = amount;
            return this;
        }

        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
