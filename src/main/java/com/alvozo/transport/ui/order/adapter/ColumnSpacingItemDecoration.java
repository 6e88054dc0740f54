/*
 * Sets the gaps around each item of a two-column list. Every item gets a bottom gap of spacing,
 * and the inner horizontal gap is split between the two columns by adapter position, so the outer
 * edges stay flush.
 */
package com.alvozo.transport.ui.order.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ColumnSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ColumnSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        int position = parent.getChildAdapterPosition(view);
        // Even positions form the left column and odd positions the right one. With spacing 20,
        // each side adds 10, making a gap of 20. An odd spacing loses one pixel: 15 gives 7 + 7. A
        // position of -1 falls into the else branch.
        if (position % 2 == 0) {
            outRect.left = 0;
            outRect.right = spacing/2;
        }else {
            outRect.left = spacing/2;
            outRect.right = 0;
        }
    }
}
