/*
 * Binds the views of the unloading-complete order screen to fields of an UnloadingCompleteActivity
 * and later clears them. The constructor looks up each view by its resource id in the given source
 * view and assigns it, typed, to the matching activity field. unbind nulls those same fields so
 * the activity stops holding references to the view tree. The constructor must run before the
 * activity reads these fields, and unbind may run only once per binding.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.idlestar.ratingstar.RatingStarView;

public class UnloadingCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private UnloadingCompleteActivity target;

    @UiThread
    public UnloadingCompleteActivity_ViewBinding(UnloadingCompleteActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is missing from source or the view
        // is not of the stated class. The quoted text names the field in that error message.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvOrderCompleteTime = Utils.findRequiredViewAsType(source, R.id.tvOrderCompleteTime, "field 'tvOrderCompleteTime'", TextView.class);
        target.tvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tvUseCarTime, "field 'tvUseCarTime'", TextView.class);
        // These field names differ from their resource ids (tv_actual_payment_title,
        // tv_actual_payment_price, tv_pay_way), so renaming either side means editing these lines
        // too.
        target.tvActualPaymentPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment_title, "field 'tvActualPaymentPriceTitle'", TextView.class);
        target.tvActualPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment_price, "field 'tvActualPaymentPrice'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvTransportationCharge = Utils.findRequiredViewAsType(source, R.id.tvTransportationCharge, "field 'tvTransportationCharge'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tvGoodsInfo, "field 'tvGoodsInfo'", TextView.class);
        target.tvOtherService = Utils.findRequiredViewAsType(source, R.id.tvOtherService, "field 'tvOtherService'", TextView.class);
        // The route list is bound as a plain RecyclerView; no adapter or layout manager is set
        // here.
        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
        target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
        // The layout element for ratingBar must be a RatingStarView for this typed lookup to
        // succeed.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingStarView.class);
        target.linLookReceipt = Utils.findRequiredViewAsType(source, R.id.linLookReceipt, "field 'linLookReceipt'", LinearLayout.class);
        target.ivLookReceipt = Utils.findRequiredViewAsType(source, R.id.ivLookReceipt, "field 'ivLookReceipt'", ImageView.class);
        target.tvLookReceipt = Utils.findRequiredViewAsType(source, R.id.tvLookReceipt, "field 'tvLookReceipt'", TextView.class);
        target.linService = Utils.findRequiredViewAsType(source, R.id.linService, "field 'linService'", LinearLayout.class);
        target.ivService = Utils.findRequiredViewAsType(source, R.id.ivService, "field 'ivService'", ImageView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        target.linClaim = Utils.findRequiredViewAsType(source, R.id.linClaim, "field 'linClaim'", LinearLayout.class);
        target.ivClaim = Utils.findRequiredViewAsType(source, R.id.ivClaim, "field 'ivClaim'", ImageView.class);
        target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tvClaim, "field 'tvClaim'", TextView.class);
        target.linConfirm = Utils.findRequiredViewAsType(source, R.id.linConfirm, "field 'linConfirm'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clearing below still
        // has a reference while this binding already counts as unbound.
        UnloadingCompleteActivity target = this.target;
        // A second call finds the target null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so a view field added above
        // needs a matching line in this list.
        target.toolBar = null;
        target.tvTitle = null;
        target.tvOrderCompleteTime = null;
        target.tvUseCarTime = null;
        target.tvActualPaymentPriceTitle = null;
        target.tvActualPaymentPrice = null;
        target.tvPayWay = null;
        target.tvTransportationCharge = null;
        target.tvCarType = null;
        target.tvGoodsName = null;
        target.tvGoodsInfo = null;
        target.tvOtherService = null;
        target.rvRoute = null;
        target.tvCarNumber = null;
        target.tvCarInfo = null;
        target.tvDriverName = null;
        target.ivCar = null;
        target.ivUser = null;
        target.ratingBar = null;
        target.linLookReceipt = null;
        target.ivLookReceipt = null;
        target.tvLookReceipt = null;
        target.linService = null;
        target.ivService = null;
        target.tvService = null;
        target.linClaim = null;
        target.ivClaim = null;
        target.tvClaim = null;
        target.linConfirm = null;
        target.tvConfirm = null;
    }
}
