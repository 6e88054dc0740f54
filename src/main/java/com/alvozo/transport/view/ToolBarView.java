/*
 * Inflates view_tool_bar into itself and keeps its back image and title text. The title is set
 * from the toolBarTitle attribute when the view is built, and the setters can change it later.
 * Taps on the back image go to one optional listener.
 */
package com.alvozo.transport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvozo.transport.R;

/**
 * Title bar used by the screens' layouts: a back button and a centred title
 * (attribute toolBarTitle, or setTitle).
 */
public class ToolBarView extends RelativeLayout {

    private ImageView ivBack;
    private TextView tvTitle;
    private OnBackClickListener onBackClickListener;

    public ToolBarView(Context context) {
        this(context, null);
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, the inflated views become children of this layout, which
        // is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_tool_bar, this, true);
        ivBack = (ImageView) findViewById(R.id.tool_bar_back);
        tvTitle = (TextView) findViewById(R.id.tool_bar_title);
        // With null attrs, as from the one-argument constructor, getString returns null and the
        // title starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolBarView);
        tvTitle.setText(a.getString(R.styleable.ToolBarView_toolBarTitle));
        // The TypedArray is recycled only after getString, since reading from it afterwards is not
        // allowed.
        a.recycle();
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a back tap does nothing; this view does not finish the
                // activity itself.
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setBackViewImage(int resId) {
        ivBack.setImageResource(resId);
    }

    /**
     * Replaces any earlier listener, and null turns back taps off again.
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
