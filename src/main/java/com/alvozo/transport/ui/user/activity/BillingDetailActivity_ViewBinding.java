/*
 * Butterknife binding for BillingDetailActivity. The constructor finds ten views in the source
 * view by id and stores them, cast to their types, in the activity's fields, and unbind clears
 * them again. No listeners are attached, so unbind only has references to null.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class BillingDetailActivity_ViewBinding implements Unbinder {
  private BillingDetailActivity target;

  @UiThread
  public BillingDetailActivity_ViewBinding(BillingDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // include every id listed here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBillingType = Utils.findRequiredViewAsType(source, R.id.tv_billing_type, "field 'tvBillingType'", TextView.class);
    target.tvTradNo = Utils.findRequiredViewAsType(source, R.id.tv_trad_no, "field 'tvTradNo'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_title, "field 'tvPayWayTitle'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, and code that reads one would
    // throw a NullPointerException.
    target.toolBar = null;
    target.tvAmount = null;
    target.tvBillingType = null;
    target.tvTradNo = null;
    target.tvPayWay = null;
    target.tvPayWayTitle = null;
    target.tvTradeType = null;
    target.tvOrderType = null;
    target.tvTime = null;
    target.tvDes = null;
  }
}
