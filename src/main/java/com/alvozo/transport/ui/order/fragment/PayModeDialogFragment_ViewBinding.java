/*
 * Connects the views of the pay-mode layout to PayModeDialogFragment's fields and click handlers,
 * and disconnects them again. The constructor, reached through ButterKnife.bind with the fragment
 * and its inflated root, finds each view by id, casts it to the field's type, and for the nine
 * clickable views keeps a reference and attaches a listener that calls the matching fragment
 * method. unbind, called through the Unbinder the fragment keeps, nulls every field and removes
 * every listener, and works only once.
 */
package com.alvozo.transport.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

public class PayModeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PayModeDialogFragment target;

  /**
   * Kept so unbind can remove the click listeners from the same views.
   */
  private View imgCloseView;
  private View linImmedPayView;
  private View btnConfirmView;
  private View tvImmRechargeView;
  private View clWeChatView;
  private View clAliView;
  private View clBalanceView;
  private View linDeliveryPayView;
  private View linShipmentPayView;

  @UiThread
  public PayModeDialogFragment_ViewBinding(final PayModeDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgCloseClick'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgCloseClick();
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.imgTag, "field 'imgTag'", ImageView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linImmedPay, "field 'linImmedPay' and method 'immedPayClick'");
    target.linImmedPay = Utils.castView(view, R.id.linImmedPay, "field 'linImmedPay'", LinearLayout.class);
    linImmedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immedPayClick();
      }
    });
    target.linPayMode = Utils.findRequiredViewAsType(source, R.id.linPayMode, "field 'linPayMode'", LinearLayout.class);
    target.cbPrivilegePay = Utils.findRequiredViewAsType(source, R.id.cbPrivilegePay, "field 'cbPrivilegePay'", CheckBox.class);
    target.cbWeChatPay = Utils.findRequiredViewAsType(source, R.id.cbWeChatPay, "field 'cbWeChatPay'", CheckBox.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cbAliPay, "field 'cbAliPay'", CheckBox.class);
    target.cbShipmentPay = Utils.findRequiredViewAsType(source, R.id.cbShipmentPay, "field 'cbShipmentPay'", CheckBox.class);
    target.cbDeliveryPay = Utils.findRequiredViewAsType(source, R.id.cbDeliveryPay, "field 'cbDeliveryPay'", CheckBox.class);
    // The confirm button's handler is btnConfirmClick, which chooses between placing the order and
    // the payment dialogs.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvImmRecharge, "field 'tvImmRecharge' and method 'immedRechargeClick'");
    target.tvImmRecharge = Utils.castView(view, R.id.tvImmRecharge, "field 'tvImmRecharge'", TextView.class);
    tvImmRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.immedRechargeClick();
      }
    });
    // This is the listener that performClick in setupListeners triggers, so the default WeChat
    // choice goes through clWeChatClick.
    view = Utils.findRequiredView(source, R.id.clWeChat, "field 'clWeChat' and method 'clWeChatClick'");
    target.clWeChat = Utils.castView(view, R.id.clWeChat, "field 'clWeChat'", ConstraintLayout.class);
    clWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clWeChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clAli, "field 'clAli' and method 'clAliClick'");
    target.clAli = Utils.castView(view, R.id.clAli, "field 'clAli'", ConstraintLayout.class);
    clAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clAliClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clBalance, "field 'clBalance' and method 'clBalanceClick'");
    target.clBalance = Utils.castView(view, R.id.clBalance, "field 'clBalance'", ConstraintLayout.class);
    clBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clBalanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linDeliveryPay, "field 'linDeliveryPay' and method 'linDeliveryPayClick'");
    target.linDeliveryPay = Utils.castView(view, R.id.linDeliveryPay, "field 'linDeliveryPay'", LinearLayout.class);
    linDeliveryPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linDeliveryPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linShipmentPay, "field 'linShipmentPay' and method 'linShipmentPayClick'");
    target.linShipmentPay = Utils.castView(view, R.id.linShipmentPay, "field 'linShipmentPay'", LinearLayout.class);
    linShipmentPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linShipmentPayClick();
      }
    });
    target.tvShipmentPayTips = Utils.findRequiredViewAsType(source, R.id.tvShipmentPayTips, "field 'tvShipmentPayTips'", TextView.class);
    target.tvDeliveryPayTips = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPayTips, "field 'tvDeliveryPayTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after its view is gone.
    target.imgClose = null;
    target.imgTag = null;
    target.textPrice = null;
    target.tvBalance = null;
    target.linImmedPay = null;
    target.linPayMode = null;
    target.cbPrivilegePay = null;
    target.cbWeChatPay = null;
    target.cbAliPay = null;
    target.cbShipmentPay = null;
    target.cbDeliveryPay = null;
    target.btnConfirm = null;
    target.tvImmRecharge = null;
    target.clWeChat = null;
    target.clAli = null;
    target.clBalance = null;
    target.linDeliveryPay = null;
    target.linShipmentPay = null;
    target.tvShipmentPayTips = null;
    target.tvDeliveryPayTips = null;

    // Listeners are removed because each one captures the fragment and would keep calling it.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    linImmedPayView.setOnClickListener(null);
    linImmedPayView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvImmRechargeView.setOnClickListener(null);
    tvImmRechargeView = null;
    clWeChatView.setOnClickListener(null);
    clWeChatView = null;
    clAliView.setOnClickListener(null);
    clAliView = null;
    clBalanceView.setOnClickListener(null);
    clBalanceView = null;
    linDeliveryPayView.setOnClickListener(null);
    linDeliveryPayView = null;
    linShipmentPayView.setOnClickListener(null);
    linShipmentPayView = null;
  }
}
