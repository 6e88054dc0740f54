// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview.view.OptionsPickerView), not served by
// Maven Central: only the members the app calls, written from its callers.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Up to three wheels of options. With setPicker the second and third lists depend on the choice
 * in the wheels before them; with setNPicker the wheels are independent.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private boolean linkage;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private List<T> nOptions2Items;
    private List<T> nOptions3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.linkage = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linkage = false;
        this.options1Items = options1Items;
        this.nOptions2Items = options2Items;
        this.nOptions3Items = options3Items;
        fill();
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        fill();
    }

    @Override
    protected void initWheels() {
        // The wheels are platform NumberPicker views, while the library draws its own WheelView
        // widgets, so look, scrolling and text measuring differ from the real picker.
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mPickerOptions.option1 = newVal;
                if (linkage && mPickerOptions.restoreItem) {
                    mPickerOptions.option2 = 0;
                    mPickerOptions.option3 = 0;
                }
                changed();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mPickerOptions.option2 = newVal;
                if (linkage && mPickerOptions.restoreItem) {
                    mPickerOptions.option3 = 0;
                }
                changed();
            }
        });
        wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mPickerOptions.option3 = newVal;
                changed();
            }
        });
        fill();
    }

    private void changed() {
        fill();
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
        }
    }

    /** Puts the lists on the wheels and pulls each selection back into range. */
    private void fill() {
        if (wheel1 == null) {
            return;
        }
        PickerOptions o = mPickerOptions;
        setWheelValues(wheel1, options1Items, null, o.option1);
        o.option1 = wheel1.getValue();
        List<T> list2 = linkage ? pick(options2Items, o.option1) : nOptions2Items;
        setWheelValues(wheel2, list2, null, o.option2);
        o.option2 = wheel2.getValue();
        List<T> list3 = linkage ? pick(pick(options3Items, o.option1), o.option2) : nOptions3Items;
        setWheelValues(wheel3, list3, null, o.option3);
        o.option3 = wheel3.getValue();
    }

    private static <E> E pick(List<E> lists, int index) {
        return lists == null || index < 0 || index >= lists.size() ? null : lists.get(index);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The last argument is always null here, while the library passes the view that was
            // clicked to confirm the choice.
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3, null);
        }
    }
}
