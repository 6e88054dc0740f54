/*
 * Wires the billing-records screen's views into BillingRecordsActivity and later releases them.
 * The constructor looks up each view by id in the given root and stores it in the activity's
 * fields. The date-filter icon also gets a click listener that forwards to the activity's
 * onViewClicked. unbind must run after the constructor and at most once; it clears the target,
 * nulls every field and detaches that listener.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class BillingRecordsActivity_ViewBinding implements Unbinder {
    private BillingRecordsActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the same view it was attached
     * to.
     */
    private View dateFilterView;

    @UiThread
    public BillingRecordsActivity_ViewBinding(BillingRecordsActivity target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife throws if the id is missing from the layout or the
        // view is not of the stated type, and the message names the field.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.rvBillingRecords = Utils.findRequiredViewAsType(source, R.id.rv_billing_records, "field 'rvBillingRecords'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvIncomeAndExpenses = Utils.findRequiredViewAsType(source, R.id.tv_income_and_expenses, "field 'tvIncomeAndExpenses'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_date_filter, "field 'ivDateFilter' and method 'onViewClicked'");
        target.ivDateFilter = Utils.castView(view, R.id.iv_date_filter, "field 'ivDateFilter'", ImageView.class);
        dateFilterView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.clDateFilter = Utils.findRequiredViewAsType(source, R.id.cl_date_filter, "field 'clDateFilter'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillingRecordsActivity target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.rvBillingRecords = null;
        target.swipeRefreshLayout = null;
        target.tvTime = null;
        target.tvIncomeAndExpenses = null;
        target.ivDateFilter = null;
        target.clDateFilter = null;

        dateFilterView.setOnClickListener(null);
        dateFilterView = null;
    }
}
