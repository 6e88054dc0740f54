/*
 * Connects OnlineCouponsActivity's five view fields to the views with matching ids under the
 * source view, and clears them again on unbind. Each lookup is required and typed, so the layout
 * must contain every id with a compatible view class.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class OnlineCouponsActivity_ViewBinding implements Unbinder {
    private OnlineCouponsActivity target;

    @UiThread
    public OnlineCouponsActivity_ViewBinding(OnlineCouponsActivity target, View source) {
        // The target reference is kept only so that unbind can reach the same activity.
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.rvOnlineCoupons = Utils.findRequiredViewAsType(source, R.id.rvOnlineCoupons, "field 'rvOnlineCoupons'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvAmountLimit = Utils.findRequiredViewAsType(source, R.id.tv_amount_limit, "field 'tvAmountLimit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlineCouponsActivity target = this.target;
        // Unbinding works once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.toolBar = null;
        target.rvOnlineCoupons = null;
        target.swipeRefreshLayout = null;
        target.tvAmount = null;
        target.tvAmountLimit = null;
    }
}
