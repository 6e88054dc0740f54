// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.BasePickerView), not served by
// Maven Central: written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * A dialog with a title bar (cancel, title, submit) over a row of wheels. The wheels are
 * NumberPickers that show text values.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private Dialog dialog;
    protected LinearLayout wheelRow;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
    }

    /** Called when the submit button is pressed. */
    protected abstract void returnData();

    /** Fills wheelRow before the first show. */
    protected abstract void initWheels();

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    /**
     * This stub shows both modes in a Dialog that is built on the first show, while the library
     * builds its view up front and, when it is not in dialog mode, adds it to the activity's
     * window.
     */
    private Dialog createDialog() {
        final PickerOptions o = mPickerOptions;
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(o.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(o.context);
        titleBar.setBackgroundColor(o.bgColorTitle);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = titleText(o.textContentCancel, o.textColorCancel, o.textSizeSubmitCancel);
        TextView title = titleText(o.textContentTitle, o.textColorTitle, o.textSizeTitle);
        TextView submit = titleText(o.textContentConfirm, o.textColorConfirm, o.textSizeSubmitCancel);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelRow = new LinearLayout(o.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initWheels();

        final Dialog d = new Dialog(o.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setCancelable(o.cancelable);
        d.setCanceledOnTouchOutside(o.cancelable);
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(o.isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(o.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                d.dismiss();
            }
        });
        return d;
    }

    private TextView titleText(String text, int color, int sizeSp) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Adds a wheel to the row. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker only has text colour and size setters from API 29 on, so on older devices
        // the centre colour and content size are not applied, unlike the library's own wheels.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerOptions.textSizeContent, mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows these values (with a label after each, if any) and keeps the selection in range. */
    protected static void setWheelValues(NumberPicker wheel, List<?> values, String label, int selected) {
        int size = values == null ? 0 : values.size();
        wheel.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, size - 1));
        if (size > 0) {
            String[] shown = new String[size];
            for (int i = 0; i < size; i++) {
                shown[i] = String.valueOf(values.get(i)) + (label == null ? "" : label);
            }
            wheel.setDisplayedValues(shown);
        }
        wheel.setValue(Math.max(0, Math.min(selected, size - 1)));
    }
}
