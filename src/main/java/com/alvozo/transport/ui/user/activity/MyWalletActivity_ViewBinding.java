/*
 * Binds the wallet screen's fourteen views into MyWalletActivity's fields and gives six of them
 * click listeners that all call onViewClicked, which tells them apart by id. Each clickable view
 * is also held in a private field so unbind can detach its listener after it has nulled the
 * target's fields. Every lookup is required, so construction fails if any id is missing from the
 * inflated layout. unbind works only once, with the target reference as the guard.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; null afterwards marks the bindings as
   * cleared.
   */
  private MyWalletActivity target;

  /**
   * The six view fields below exist only for unbind, which needs each clickable view to remove its
   * listener; they hold the same objects as the matching activity fields.
   */
  private View walletDetailView;

  private View rechargeView;

  private View integralView;

  private View discountCouponView;

  private View billingRecordsView;

  private View onlineDiscountView;

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use a single lookup shared by the field cast and the listener, and the text
    // names both so a missing id reports which field and method needed it.
    view = Utils.findRequiredView(source, R.id.tv_wallet_detail, "field 'tvWalletDetail' and method 'onViewClicked'");
    target.tvWalletDetail = Utils.castView(view, R.id.tv_wallet_detail, "field 'tvWalletDetail'", TextView.class);
    walletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvPresentedAmount = Utils.findRequiredViewAsType(source, R.id.tv_presented_amount, "field 'tvPresentedAmount'", TextView.class);
    target.tvBalanceAccount = Utils.findRequiredViewAsType(source, R.id.tv_balance_account, "field 'tvBalanceAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_recharge, "field 'linRecharge' and method 'onViewClicked'");
    target.linRecharge = Utils.castView(view, R.id.lin_recharge, "field 'linRecharge'", LinearLayout.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    // lin_integral forwards to onViewClicked like the other tiles, so what a tap does is decided
    // by that method's switch.
    view = Utils.findRequiredView(source, R.id.lin_integral, "field 'linIntegral' and method 'onViewClicked'");
    target.linIntegral = Utils.castView(view, R.id.lin_integral, "field 'linIntegral'", LinearLayout.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon_count, "field 'tvDiscountCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_discount_coupon, "field 'linDiscountCoupon' and method 'onViewClicked'");
    target.linDiscountCoupon = Utils.castView(view, R.id.lin_discount_coupon, "field 'linDiscountCoupon'", LinearLayout.class);
    discountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBillingRecordsCount = Utils.findRequiredViewAsType(source, R.id.tv_billing_records_Count, "field 'tvBillingRecordsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_billing_records, "field 'linBillingRecords' and method 'onViewClicked'");
    target.linBillingRecords = Utils.castView(view, R.id.lin_billing_records, "field 'linBillingRecords'", LinearLayout.class);
    billingRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_online_discount, "field 'linOnlineDiscount' and method 'onViewClicked'");
    target.linOnlineDiscount = Utils.castView(view, R.id.lin_online_discount, "field 'linOnlineDiscount'", LinearLayout.class);
    onlineDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout is bound last; the activity sets its listener in initData, not here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the fields are unusable
    // after this.
    target.tvWalletDetail = null;
    target.toolBar = null;
    target.tvRechargeAmount = null;
    target.tvPresentedAmount = null;
    target.tvBalanceAccount = null;
    target.linRecharge = null;
    target.tvIntegralCount = null;
    target.linIntegral = null;
    target.tvDiscountCouponCount = null;
    target.linDiscountCoupon = null;
    target.tvBillingRecordsCount = null;
    target.linBillingRecords = null;
    target.linOnlineDiscount = null;
    target.swipeRefreshLayout = null;

    // Each listener captured the activity, so detaching them stops the views from holding it.
    walletDetailView.setOnClickListener(null);
    walletDetailView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    discountCouponView.setOnClickListener(null);
    discountCouponView = null;
    billingRecordsView.setOnClickListener(null);
    billingRecordsView = null;
    onlineDiscountView.setOnClickListener(null);
    onlineDiscountView = null;
  }
}
