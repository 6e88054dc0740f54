// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.TimePickerView), not served by
// Maven Central: only the members the app calls, written from its callers.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for the shown parts of a date (year, month, day, hour, minute, second), kept within the
 * start and end dates.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] mins = new int[6];
    private Calendar selected;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected void initWheels() {
        PickerOptions o = mPickerOptions;
        selected = Calendar.getInstance();
        if (o.date != null) {
            selected.setTimeInMillis(o.date.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (o.type == null || i >= o.type.length || !o.type[i]) {
                continue;
            }
            final int index = i;
            // Each shown part gets a platform NumberPicker, whereas the library uses its own
            // WheelView widgets, so appearance and scrolling differ.
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int[] v = new int[6];
                    for (int j = 0; j < 6; j++) {
                        v[j] = selected.get(FIELDS[j]);
                    }
                    v[index] = mins[index] + newVal;
                    // the day stays within the chosen month
                    selected.set(v[0], v[1], 1, v[3], v[4], v[5]);
                    selected.set(Calendar.DAY_OF_MONTH,
                            Math.min(v[2], selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    fill();
                }
            });
        }
        fill();
    }

    /** Clamps the selection into the range and shows each wheel's allowed values. */
    private void fill() {
        PickerOptions o = mPickerOptions;
        if (o.startDate != null && selected.before(o.startDate)) {
            selected.setTimeInMillis(o.startDate.getTimeInMillis());
        }
        if (o.endDate != null && selected.after(o.endDate)) {
            selected.setTimeInMillis(o.endDate.getTimeInMillis());
        }
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        boolean atStartYear = o.startDate != null && year == o.startDate.get(Calendar.YEAR);
        boolean atEndYear = o.endDate != null && year == o.endDate.get(Calendar.YEAR);
        boolean atStartMonth = atStartYear && month == o.startDate.get(Calendar.MONTH);
        boolean atEndMonth = atEndYear && month == o.endDate.get(Calendar.MONTH);
        int[] low = {
                o.startDate != null ? o.startDate.get(Calendar.YEAR) : 1900,
                atStartYear ? o.startDate.get(Calendar.MONTH) : 0,
                atStartMonth ? o.startDate.get(Calendar.DAY_OF_MONTH) : 1,
                0, 0, 0};
        int[] high = {
                o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100,
                atEndYear ? o.endDate.get(Calendar.MONTH) : 11,
                atEndMonth ? o.endDate.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            List<Integer> values = new ArrayList<>();
            // months show from 1
            int shift = i == 1 ? 1 : 0;
            for (int v = low[i]; v <= high[i]; v++) {
                values.add(v + shift);
            }
            mins[i] = low[i];
            setWheelValues(wheels[i], values, o.labels[i], selected.get(FIELDS[i]) - low[i]);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // The second argument is always null here, while the library passes the view that was
            // clicked to confirm the date.
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }
}
