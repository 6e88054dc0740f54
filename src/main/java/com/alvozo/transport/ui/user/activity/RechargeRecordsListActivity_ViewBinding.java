/*
 * Connects RechargeRecordsListActivity's toolbar, list and refresh layout fields to the views with
 * matching ids, and nulls them on unbind. Each lookup is required and typed, so a missing or
 * mismatched id makes binding fail.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class RechargeRecordsListActivity_ViewBinding implements Unbinder {
    private RechargeRecordsListActivity target;

    @UiThread
    public RechargeRecordsListActivity_ViewBinding(RechargeRecordsListActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.rvWalletDetail = Utils.findRequiredViewAsType(source, R.id.rvWalletDetail, "field 'rvWalletDetail'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeRecordsListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its views.
        target.toolBar = null;
        target.rvWalletDetail = null;
        target.swipeRefreshLayout = null;
    }
}
