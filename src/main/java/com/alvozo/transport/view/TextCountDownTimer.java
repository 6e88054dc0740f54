package com.alvozo.transport.view;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Resend countdown on a "get code" TextView: shows the seconds left and keeps it disabled;
 * at the end it shows the given text and enables the TextView and the number field again.
 */
public class TextCountDownTimer extends CountDownTimer {

    private TextView textView;
    private int finishTextId;
    private EditText editText;

    public TextCountDownTimer(long millisInFuture, long countDownInterval, TextView textView,
                              int finishTextId, EditText editText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.finishTextId = finishTextId;
        this.editText = editText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(finishTextId);
        textView.setEnabled(true);
        if (editText != null) {
            editText.setEnabled(true);
        }
    }
}
