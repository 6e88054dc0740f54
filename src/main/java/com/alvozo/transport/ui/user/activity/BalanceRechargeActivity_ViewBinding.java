/*
 * Binds the recharge screen's views into a BalanceRechargeActivity and wires its click handling,
 * using Butterknife's internal helpers. The constructor looks up each view in the given source
 * view by resource id and stores typed references in the activity's fields. It also attaches a
 * debouncing listener to ten of those views, and each listener forwards the click to the
 * activity's onViewClicked with the clicked view. The binding keeps its own references to those
 * ten views so that unbind can detach their listeners. unbind can run only once; it nulls the
 * activity's fields, removes the listeners and drops its own references.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being populated. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private BalanceRechargeActivity target;

  /**
   * Kept apart from the activity's field so that unbind still has the view when it clears the
   * listener after the activity's fields are nulled.
   */
  private View imgWechatView;

  private View tvWechatView;

  private View cbWechatView;

  private View clWechatView;

  private View imgAliView;

  private View tvAliView;

  private View cbAliView;

  private View btnPayAmountView;

  private View tvPaymentView;

  private View clAliView;

  @UiThread
  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain every bound id. The description string names the field in that
    // error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'rvAmount'", RecyclerView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // kept in this binding's own field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    imgWechatView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once. Every listener calls the same handler, which must tell
    // views apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // divider2 gets a plain View reference and no listener.
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    view = Utils.findRequiredView(source, R.id.cl_wechat, "field 'clWechat' and method 'onViewClicked'");
    target.clWechat = Utils.castView(view, R.id.cl_wechat, "field 'clWechat'", ConstraintLayout.class);
    clWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ali, "field 'imgAli' and method 'onViewClicked'");
    target.imgAli = Utils.castView(view, R.id.img_ali, "field 'imgAli'", ImageView.class);
    imgAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'onViewClicked'");
    target.cbAli = Utils.castView(view, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    cbAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_amount, "field 'btnPayAmount' and method 'onViewClicked'");
    target.btnPayAmount = Utils.castView(view, R.id.btn_pay_amount, "field 'btnPayAmount'", Button.class);
    btnPayAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPayment and clAli are not stored in activity fields. They are looked up only to attach the
    // click forwarder, so the activity sees them only as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvPayment, "method 'onViewClicked'");
    tvPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ali, "method 'onViewClicked'");
    clAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvAmount = null;
    target.tvRechargeAmount = null;
    target.imgWechat = null;
    target.tvWechat = null;
    target.cbWechat = null;
    target.divider2 = null;
    target.clWechat = null;
    target.imgAli = null;
    target.tvAli = null;
    target.cbAli = null;
    target.btnPayAmount = null;

    // The anonymous listeners hold the activity through the captured target, so removing them
    // stops these views from keeping the activity reachable.
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    clWechatView.setOnClickListener(null);
    clWechatView = null;
    imgAliView.setOnClickListener(null);
    imgAliView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    cbAliView.setOnClickListener(null);
    cbAliView = null;
    btnPayAmountView.setOnClickListener(null);
    btnPayAmountView = null;
    tvPaymentView.setOnClickListener(null);
    tvPaymentView = null;
    clAliView.setOnClickListener(null);
    clAliView = null;
  }
}
