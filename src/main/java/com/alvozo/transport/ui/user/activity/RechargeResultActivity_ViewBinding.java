/*
 * Connects RechargeResultActivity's view fields and its finish-button handler to a view hierarchy,
 * then undoes that on unbind. The constructor looks up each required view by id and stores it in
 * the activity. unbind nulls those fields, detaches the click listener, and may run only once.
 */
package com.alvozo.transport.ui.user.activity;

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

public class RechargeResultActivity_ViewBinding implements Unbinder {
  private RechargeResultActivity target;

  /**
   * Kept so unbind can still reach the button and remove its listener after the activity's own
   * field has been cleared.
   */
  private View viewBtnFinish;

  @UiThread
  public RechargeResultActivity_ViewBinding(final RechargeResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    target.tvRechargeWay = Utils.findRequiredViewAsType(source, R.id.tv_recharge_way, "field 'tvRechargeWay'", TextView.class);
    target.tvRechargeId = Utils.findRequiredViewAsType(source, R.id.tv_recharge_id, "field 'tvRechargeId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    // The debouncing base drops a tap that arrives before the previous one has been handled, then
    // forwards the click to the activity's no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeResultActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvRechargeAmount = null;
    target.tvRechargeWay = null;
    target.tvRechargeId = null;
    target.btnFinish = null;

    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
