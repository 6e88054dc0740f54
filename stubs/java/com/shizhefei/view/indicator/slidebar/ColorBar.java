// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator.slidebar.ColorBar, LuckyJayce), not
// served by Maven Central: only the members the app calls, written from its callers.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/** A solid line of a colour and height under the selected tab. */
public class ColorBar implements ScrollBar {

    private final View view;
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.view = new View(context);
        this.view.setBackgroundColor(color);
        this.height = height;
    }

    /** Line width in pixels; unset, the line is as wide as the tab. */
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return width > 0 ? Math.min(width, tabWidth) : tabWidth;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return Gravity.BOTTOM;
    }
}
