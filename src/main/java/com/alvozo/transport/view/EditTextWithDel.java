/*
 * Puts a clear drawable in the right compound-drawable slot. Focus changes and each text change
 * decide again whether it shows. An ACTION_UP over that strip empties the field. The view listens
 * to its own text and passes afterTextChanged on to one optional listener.
 */
package com.alvozo.transport.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alvozo.transport.R;

/**
 * EditText that shows a clear button at its right end while it holds text and has focus;
 * tapping the button empties it.
 */
public class EditTextWithDel extends AppCompatEditText implements TextWatcher {

    private Drawable delDrawable;
    private OnTextChangedListener textChangedListener;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delDrawable = ContextCompat.getDrawable(context, R.drawable.edit_text_with_del_clear);
        // setCompoundDrawables draws each drawable with its own bounds, so the bounds must be set
        // here or the icon has no size.
        delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
        // Because the view registers itself, any change to its text, including setText("") from
        // onTouchEvent, runs updateDelButton again.
        addTextChangedListener(this);
        updateDelButton();
    }

    public void setTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    private void updateDelButton() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // The left, top and bottom drawables from the layout are kept, and only the right slot is
        // swapped.
        setCompoundDrawables(drawables[0], drawables[1], show ? delDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a strip as wide as the icon, just inside the right padding. For example,
        // a 400 px view with 20 px right padding and a 48 px icon takes taps at x >= 332. DOWN and
        // MOVE events still go to the normal handler.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - delDrawable.getIntrinsicWidth()) {
            // Emptying the text reaches afterTextChanged, which hides the button and tells the
            // listener.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDelButton();
        if (textChangedListener != null) {
            textChangedListener.afterTextChanged(s);
        }
    }

    public interface OnTextChangedListener {
        void afterTextChanged(Editable s);
    }
}
