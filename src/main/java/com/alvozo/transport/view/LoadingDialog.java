/*
 * Builds its content from dialog_loading, and a touch outside does not dismiss it. When the
 * message is null or empty, tvMessage keeps the text the layout gives it.
 */
package com.alvozo.transport.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvozo.transport.R;

/**
 * Progress dialog with an optional message (layout dialog_loading).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.tvMessage)).setText(message);
        }
    }
}
