package com.alvozo.transport.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Input limits on text fields.
 */
public class TextInputUtils {

    /**
     * Adds a maximum length to the field's existing filters.
     */
    public static void limitInputLength(EditText editText, int maxLength) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }
}
