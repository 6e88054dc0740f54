/*
 * Butter Knife binding for GoodsManageFragment. The constructor finds rvOrders and
 * swipeRefreshLayout in the inflated view and assigns them to the fragment's fields, and unbind
 * sets them back to null. findRequiredViewAsType fails if either id is missing or has another
 * type. A second unbind throws IllegalStateException, because the first call clears target.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

public class GoodsManageFragment_ViewBinding implements Unbinder {
    private GoodsManageFragment target;

    @UiThread
    public GoodsManageFragment_ViewBinding(GoodsManageFragment target, View source) {
        this.target = target;

        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsManageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrders = null;
        target.swipeRefreshLayout = null;
    }
}
