// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator.Indicator, LuckyJayce), not served by
// Maven Central: only the members the app calls, written from its callers.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/** A row of tabs made by an IndicatorAdapter, with one selected tab marked by a ScrollBar. */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener onTransitionListener);

    void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener);

    void setCurrentItem(int item);

    void setCurrentItem(int item, boolean anim);

    /** Makes the tab views. */
    abstract class IndicatorAdapter {

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    /** Told when the user taps a tab. */
    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Restyles a tab as it becomes selected (percent 1) or not (percent 0). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
