/*
 * Looks up PaymentActivity's views in a source view, stores them in the activity's fields, and
 * routes clicks on five of them to activity methods. The constructor resolves each id in turn, so
 * every id must exist in the layout with the stated type. For each clickable view it keeps a
 * private reference and attaches a listener that calls the matching activity method. unbind may
 * run only once: it clears the target reference, nulls every bound field and detaches the five
 * listeners.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.idlestar.ratingstar.RatingStarView;

/**
 * Holds the activity and the five clickable views from construction until unbind. An instance
 * serves one activity and cannot be used again after unbind.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as a second call.
   */
  private PaymentActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other four view fields below do the
   * same for their own listeners.
   */
  private View viewTvImmRecharge;

  private View viewClBalance;

  private View viewClWeChat;

  private View viewClAli;

  private View viewTvCanNotPay;

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener, so each
    // id is looked up once.
    View view;
    // Each findRequiredViewAsType call fails with the quoted description when the id is missing or
    // the view has another class. A layout change must therefore keep ids and types in step with
    // these fields.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.cbPrivilegePay = Utils.findRequiredViewAsType(source, R.id.cbPrivilegePay, "field 'cbPrivilegePay'", CheckBox.class);
    // The lookup and the cast are split because the same view also gets a listener. The
    // description names both the field and the method, so a failure points at both uses.
    view = Utils.findRequiredView(source, R.id.tvImmRecharge, "field 'tvImmRecharge' and method 'immedRechargeClick'");
    target.tvImmRecharge = Utils.castView(view, R.id.tvImmRecharge, "field 'tvImmRecharge'", TextView.class);
    viewTvImmRecharge = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on recharge calls
    // immedRechargeClick once. The anonymous class captures target, which is why unbind must
    // remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immedRechargeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clBalance, "field 'clBalance' and method 'clBalanceClick'");
    target.clBalance = Utils.castView(view, R.id.clBalance, "field 'clBalance'", ConstraintLayout.class);
    viewClBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clBalanceClick();
      }
    });
    target.imgWeChat = Utils.findRequiredViewAsType(source, R.id.imgWeChat, "field 'imgWeChat'", ImageView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    target.tvWeChatTips = Utils.findRequiredViewAsType(source, R.id.tvWeChatTips, "field 'tvWeChatTips'", TextView.class);
    target.cbWeChatPay = Utils.findRequiredViewAsType(source, R.id.cbWeChatPay, "field 'cbWeChatPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.clWeChat, "field 'clWeChat' and method 'clWeChatClick'");
    target.clWeChat = Utils.castView(view, R.id.clWeChat, "field 'clWeChat'", ConstraintLayout.class);
    viewClWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clWeChatClick();
      }
    });
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.imgAli, "field 'imgAli'", ImageView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tvAliPay, "field 'tvAliPay'", TextView.class);
    target.tvAliPayTips = Utils.findRequiredViewAsType(source, R.id.tvAliPayTips, "field 'tvAliPayTips'", TextView.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cbAliPay, "field 'cbAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.clAli, "field 'clAli' and method 'clAliClick'");
    target.clAli = Utils.castView(view, R.id.clAli, "field 'clAli'", ConstraintLayout.class);
    viewClAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clAliClick();
      }
    });
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.linLookReceipt = Utils.findRequiredViewAsType(source, R.id.linLookReceipt, "field 'linLookReceipt'", ConstraintLayout.class);
    target.tvLookPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_price_detail, "field 'tvLookPriceDetail'", TextView.class);
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.ivCallPhone, "field 'ivCallPhone'", ImageView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    target.linCallPhone = Utils.findRequiredViewAsType(source, R.id.linCallPhone, "field 'linCallPhone'", LinearLayout.class);
    target.ivClaim = Utils.findRequiredViewAsType(source, R.id.ivClaim, "field 'ivClaim'", ImageView.class);
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tvClaim, "field 'tvClaim'", TextView.class);
    target.linClaim = Utils.findRequiredViewAsType(source, R.id.linClaim, "field 'linClaim'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.linConfirm = Utils.findRequiredViewAsType(source, R.id.linConfirm, "field 'linConfirm'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingStarView.class);
    target.linCancelOrder = Utils.findRequiredViewAsType(source, R.id.linCancelOrder, "field 'linCancelOrder'", LinearLayout.class);
    target.ivCancelOrder = Utils.findRequiredViewAsType(source, R.id.ivCancelOrder, "field 'ivCancelOrder'", ImageView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
    // Looked up by the id tv_can_not_pay but stored in tvCanNotPay, and its clicks go to
    // cannnotpay.
    view = Utils.findRequiredView(source, R.id.tv_can_not_pay, "field 'tvCanNotPay' and method 'cannnotpay'");
    target.tvCanNotPay = Utils.castView(view, R.id.tv_can_not_pay, "field 'tvCanNotPay'", TextView.class);
    viewTvCanNotPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cannnotpay();
      }
    });
    // Last lookup. If an earlier lookup fails, the fields before it are already set and the ones
    // after it stay unset.
    target.clDriverInfo = Utils.findRequiredViewAsType(source, R.id.cl_driver_info, "field 'clDriverInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of passing silently, because the fields and listener views
    // below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first through a local copy, so the guard trips on any later call while the fields
    // below are still reached through the local.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on. Activity
    // code that reads these fields after unbind sees null.
    target.toolBar = null;
    target.tvBalance = null;
    target.cbPrivilegePay = null;
    target.tvImmRecharge = null;
    target.clBalance = null;
    target.imgWeChat = null;
    target.tvWeChat = null;
    target.tvWeChatTips = null;
    target.cbWeChatPay = null;
    target.clWeChat = null;
    target.imgAli = null;
    target.tvAliPay = null;
    target.tvAliPayTips = null;
    target.cbAliPay = null;
    target.clAli = null;
    target.tvCarNumber = null;
    target.tvCarInfo = null;
    target.ivCar = null;
    target.ivUser = null;
    target.tvDriverName = null;
    target.tvOrderPrice = null;
    target.linLookReceipt = null;
    target.tvLookPriceDetail = null;
    target.ivCallPhone = null;
    target.tvCallPhone = null;
    target.linCallPhone = null;
    target.ivClaim = null;
    target.tvClaim = null;
    target.linClaim = null;
    target.tvConfirm = null;
    target.linConfirm = null;
    target.ratingBar = null;
    target.linCancelOrder = null;
    target.ivCancelOrder = null;
    target.tvCancelOrder = null;
    target.tvCanNotPay = null;
    target.clDriverInfo = null;

    // Removing each listener drops the view's hold on the activity captured by the anonymous
    // listener, so no click after unbind reaches it. The private view reference is then dropped
    // too.
    viewTvImmRecharge.setOnClickListener(null);
    viewTvImmRecharge = null;
    viewClBalance.setOnClickListener(null);
    viewClBalance = null;
    viewClWeChat.setOnClickListener(null);
    viewClWeChat = null;
    viewClAli.setOnClickListener(null);
    viewClAli = null;
    viewTvCanNotPay.setOnClickListener(null);
    viewTvCanNotPay = null;
  }
}
