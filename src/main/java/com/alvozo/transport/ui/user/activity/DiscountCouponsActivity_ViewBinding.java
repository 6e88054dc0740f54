/*
 * Wires DiscountCouponsActivity's bound views and its four click targets into the activity, then
 * releases them. The constructor finds each view by id in the given root and writes it into the
 * activity's fields. The exchange, rules, view-used and no-coupon views each get a debouncing
 * listener that passes the clicked view to onViewClicked, which switches on its id. unbind may run
 * once after construction; it nulls the target, every view field and each listener.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class DiscountCouponsActivity_ViewBinding implements Unbinder {
    private DiscountCouponsActivity target;

    /**
     * These four references exist only so that unbind can detach the listeners from the same
     * views.
     */
    private View btnExchangeView;
    private View btnRulesView;
    private View tvViewUsedView;
    private View btnUnusedCouponView;

    @UiThread
    public DiscountCouponsActivity_ViewBinding(DiscountCouponsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // message names the field.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.etCouponNumber = Utils.findRequiredViewAsType(source, R.id.et_coupon_number, "field 'etCouponNumber'", EditText.class);
        View view;
        // For a click target the view is found once as a plain View, cast for the field and kept
        // for unbind, so the field and the listener use the same instance.
        view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
        target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
        btnExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets one handler serve all four views; the debouncing base class
                // drops a click that follows another too closely.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rules, "field 'btnRules' and method 'onViewClicked'");
        target.btnRules = Utils.castView(view, R.id.btn_rules, "field 'btnRules'", Button.class);
        btnRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_used, "field 'tvViewUsed' and method 'onViewClicked'");
        target.tvViewUsed = Utils.castView(view, R.id.tv_view_used, "field 'tvViewUsed'", TextView.class);
        tvViewUsedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unused_coupon, "field 'btnUnusedCoupon' and method 'onViewClicked'");
        target.btnUnusedCoupon = Utils.castView(view, R.id.btn_unused_coupon, "field 'btnUnusedCoupon'", Button.class);
        btnUnusedCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDiscountCoupons = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvDiscountCoupons'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountCouponsActivity target = this.target;
        // A second unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.etCouponNumber = null;
        target.btnExchange = null;
        target.btnRules = null;
        target.tvViewUsed = null;
        target.btnUnusedCoupon = null;
        target.rvDiscountCoupons = null;
        target.swipeRefreshLayout = null;

        // Detaching the listeners drops the activity references that their anonymous classes hold.
        btnExchangeView.setOnClickListener(null);
        btnExchangeView = null;
        btnRulesView.setOnClickListener(null);
        btnRulesView = null;
        tvViewUsedView.setOnClickListener(null);
        tvViewUsedView = null;
        btnUnusedCouponView.setOnClickListener(null);
        btnUnusedCouponView = null;
    }
}
