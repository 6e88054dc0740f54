/*
 * Looks up each view of the order price dialog by id in the inflated root and assigns it to the
 * fragment's matching field; unbind sets the same fields back to null. Every @BindView field of
 * the fragment needs a line in both places, or it stays null.
 */
package com.alvozo.transport.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

public class OrderPriceFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null here marks the binding as released.
     */
    private OrderPriceFragment target;

    @UiThread
    public OrderPriceFragment_ViewBinding(OrderPriceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout
        // or the view is not of the given class; the quoted field name appears in that message.
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvStartingPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_starting_price_title, "field 'tvStartingPriceTitle'", TextView.class);
        target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tv_starting_price, "field 'tvStartingPrice'", TextView.class);
        // The starting-price row is bound as a RelativeLayout, and the five optional fee rows
        // below as ConstraintLayout. Changing their type in the layout means changing it here and
        // in the field declarations.
        target.rlStartingPrice = Utils.findRequiredViewAsType(source, R.id.rl_starting_price, "field 'rlStartingPrice'", RelativeLayout.class);
        target.tvOverFeeKm = Utils.findRequiredViewAsType(source, R.id.tv_over_fee_km, "field 'tvOverFeeKm'", TextView.class);
        target.tvOverFee = Utils.findRequiredViewAsType(source, R.id.tv_over_fee, "field 'tvOverFee'", TextView.class);
        target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tvOrderFee'", TextView.class);
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
        target.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
        target.tvYuan1 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_1, "field 'tvYuan1'", TextView.class);
        target.tvOnlineCoupon = Utils.findRequiredViewAsType(source, R.id.tv_online_coupon, "field 'tvOnlineCoupon'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvUnloadingFee = Utils.findRequiredViewAsType(source, R.id.tv_unloadingFee, "field 'tvUnloadingFee'", TextView.class);
        target.tvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tvOtherPrice'", TextView.class);
        target.clTips = Utils.findRequiredViewAsType(source, R.id.cl_tips, "field 'clTips'", ConstraintLayout.class);
        target.clUnloadingFee = Utils.findRequiredViewAsType(source, R.id.cl_unloading_fee, "field 'clUnloadingFee'", ConstraintLayout.class);
        target.clOtherPrice = Utils.findRequiredViewAsType(source, R.id.cl_other_price, "field 'clOtherPrice'", ConstraintLayout.class);
        target.clDiscount = Utils.findRequiredViewAsType(source, R.id.cl_discount, "field 'clDiscount'", ConstraintLayout.class);
        target.clOnlineCoupon = Utils.findRequiredViewAsType(source, R.id.cl_online_coupon, "field 'clOnlineCoupon'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPriceFragment target = this.target;
        // Reading and then clearing target makes unbind single-use: a second call throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed views.
        target.tvPayStatus = null;
        target.tvPrice = null;
        target.tvCarType = null;
        target.tvPayWay = null;
        target.tvStartingPriceTitle = null;
        target.tvStartingPrice = null;
        target.rlStartingPrice = null;
        target.tvOverFeeKm = null;
        target.tvOverFee = null;
        target.tvOrderFee = null;
        target.tvYuan = null;
        target.tvDiscountCoupon = null;
        target.tvYuan1 = null;
        target.tvOnlineCoupon = null;
        target.tvTips = null;
        target.tvUnloadingFee = null;
        target.tvOtherPrice = null;
        target.clTips = null;
        target.clUnloadingFee = null;
        target.clOtherPrice = null;
        target.clDiscount = null;
        target.clOnlineCoupon = null;
    }
}
