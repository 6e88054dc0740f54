/*
 * Connects the order-finished layout to OrderFinishedActivity: it fills the activity's toolbar,
 * paid-amount text and re-order button fields. Clicks on the re-order button and on the detail
 * text are routed to onViewClicked. unbind clears the fields and listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class OrderFinishedActivity_ViewBinding implements Unbinder {
  private OrderFinishedActivity target;

  private View btnPlaceOrderAgainView;

  /**
   * tv_detail has a click handler but no activity field. This reference is therefore the only
   * handle unbind has for removing its listener.
   */
  private View tvDetailView;

  @UiThread
  public OrderFinishedActivity_ViewBinding(final OrderFinishedActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.tvFactPay = Utils.findRequiredViewAsType(source, R.id.tv_fact_pay, "field 'tvFactPay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnPlaceOrderAgain, "field 'btnPlaceOrderAgain' and method 'onViewClicked'");
    target.btnPlaceOrderAgain = Utils.castView(view, R.id.btnPlaceOrderAgain, "field 'btnPlaceOrderAgain'", Button.class);
    btnPlaceOrderAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method because no field is filled, but a missing tv_detail id
    // still throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFinishedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No field is cleared for tv_detail because none was assigned; its view is released below
    // through tvDetailView instead.
    target.toolBar = null;
    target.tvFactPay = null;
    target.btnPlaceOrderAgain = null;

    // Detaching the listeners stops the captured activity from receiving clicks after unbind.
    btnPlaceOrderAgainView.setOnClickListener(null);
    btnPlaceOrderAgainView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
