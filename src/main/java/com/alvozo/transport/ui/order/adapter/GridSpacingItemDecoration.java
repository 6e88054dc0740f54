package com.alvozo.transport.ui.order.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spreads spacing so every column gets the same total side inset. With spanCount 3 and spacing 30,
 * offsetRatio is 20 and left/right are 0/20, 10/10, 20/0, so each gap between columns is 30.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        int pos = parent.getChildAdapterPosition(view);
        int childCount = state.getItemCount();
        // The first row gets no top inset and other rows get spacing. The last row, judged from
        // pos and the item count, gets a fixed bottom of 5.
        if (isFirstRow(pos)) {
            outRect.top = 0;
        } if (isLastRow(pos, childCount)) {
            outRect.bottom =  5;
        }
        // Integer.MAX_VALUE leaves left and right unset; spanCount 0 would throw on pos %
        // spanCount.
        if (spanCount != Integer.MAX_VALUE) {
            float offsetRatio = (spanCount-1) * spacing * 1.0f / spanCount;
            outRect.left = (int)((pos % spanCount) * (spacing - offsetRatio));
            outRect.right = (int)(offsetRatio - (pos % spanCount) * (spacing - offsetRatio));
        }
    }

    boolean isFirstRow(int pos) {
        return pos < spanCount;
    }

    boolean isLastRow(int pos, int childCount) {
        return (childCount - pos) <= spanCount;
    }
}
