// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator.slidebar.ScrollBar, LuckyJayce), not
// served by Maven Central: only the members the app calls.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** The mark drawn at the selected tab. */
public interface ScrollBar {

    /** Where the mark sits: under the tab, or behind it filling the tab. */
    enum Gravity {
        BOTTOM, CENTENT_BACKGROUND
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();
}
