// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener.OnItemClickListener),
// not served by Maven Central: only the members the app calls, written from its callers.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A touch listener added with RecyclerView.addOnItemTouchListener: a single tap on a row of a
 * BaseQuickAdapter calls onSimpleItemClick with that row's position.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent event) {
                            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                            if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                                return false;
                            }
                            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                            // The raw layout position is passed on; the library's listener first
                            // subtracts the adapter's header count, which this stub does not do.
                            int position = recyclerView.getChildLayoutPosition(child);
                            if (position == RecyclerView.NO_POSITION || position >= adapter.getData().size()) {
                                return false;
                            }
                            onSimpleItemClick(adapter, child, position);
                            return true;
                        }
                    });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
