/*
 * Gives each grid item spacing on its left and bottom. Items at adapter positions 0, 3, 6 and so
 * on get no left offset, so the first of every three positions starts flush.
 */
package com.alvozo.transport.ui.user.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position =parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.bottom = spacing;
         if (position % 3 == 0) {
             outRect.left = 0;
        }
    }
}
