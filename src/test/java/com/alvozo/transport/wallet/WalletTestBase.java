package com.alvozo.transport.wallet;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alvozo.transport.AppTestBase;
import com.alvozo.transport.backend.WalletRoutes;
import com.chad.library.adapter.base.BaseQuickAdapter;

/** Wallet screens as a signed-in user reaches them. */
abstract class WalletTestBase extends AppTestBase {

    static WalletRoutes wallet() {
        backend();
        return WalletRoutes.instance;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static RecyclerView.LayoutManager layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getLayoutManager();
    }

    /** Taps the row at the position, as a finger does. */
    static void tapRow(RecyclerView list, int position) {
        View row = layout(list).findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Clicks the view and lets the click settle (ButterKnife ignores a second click until then). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Items the list's adapter holds (no empty view or load-more footer). */
    static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }
}
