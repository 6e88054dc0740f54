/*
 * Connects LogisticsExtraServiceActivity's annotated view fields to the views of its layout, sends
 * clicks to its onViewClicked handler, and undoes all of this on unbind. The constructor looks up
 * each id in the source view and assigns the typed view to the activity. The five clickable views
 * get a debouncing listener and are also kept in fields here, so unbind can detach those listeners
 * later. unbind clears the target, nulls every bound field and removes the click listeners, and it
 * may run only once.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.suke.widget.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LogisticsExtraServiceActivity_ViewBinding implements Unbinder {
  private LogisticsExtraServiceActivity target;

  /**
   * Clickable views held here as well, so unbind can still reach them to remove listeners after it
   * has nulled the activity's fields.
   */
  private View btnConfirmView;
  private View tvReturnMoneyView;
  private View clReturnMoneyView;
  private View tvInvoiceView;
  private View clInvoiceView;

  @UiThread
  public LogisticsExtraServiceActivity_ViewBinding(LogisticsExtraServiceActivity target,
                                                   View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when an id is missing from the
    // layout or belongs to a view of another class, so the layout must keep every id used here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tvTextLength, "field 'tvTextLength'", TextView.class);
    target.mFlowLayoutRemark = Utils.findRequiredViewAsType(source, R.id.flowLayout_remark, "field 'mFlowLayoutRemark'", TagFlowLayout.class);
    target.mFlowLayoutReceipt = Utils.findRequiredViewAsType(source, R.id.flowLayout_receipt, "field 'mFlowLayoutReceipt'", TagFlowLayout.class);
    View view;
    // Clickable views are looked up untyped, cast separately and given a DebouncingOnClickListener
    // that forwards to onViewClicked while filtering out rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney' and method 'onViewClicked'");
    target.tvReturnMoney = Utils.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    tvReturnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_return_money, "field 'clReturnMoney' and method 'onViewClicked'");
    target.clReturnMoney = Utils.castView(view, R.id.cl_return_money, "field 'clReturnMoney'", ConstraintLayout.class);
    clReturnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onViewClicked'");
    target.tvInvoice = Utils.castView(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_invoice, "field 'clInvoice' and method 'onViewClicked'");
    target.clInvoice = Utils.castView(view, R.id.cl_invoice, "field 'clInvoice'", ConstraintLayout.class);
    clInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The door-delivery switch gets no click listener here; the activity attaches its own
    // checked-change listener in bindListeners.
    target.sbGoHomeLoading = Utils.findRequiredViewAsType(source, R.id.sb_go_home_loading, "field 'sbGoHomeLoading'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsExtraServiceActivity target = this.target;
    // target is nulled right after this guard, so a second unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etMessage = null;
    target.tvTextLength = null;
    target.mFlowLayoutRemark = null;
    target.mFlowLayoutReceipt = null;
    target.btnConfirm = null;
    target.tvReturnMoney = null;
    target.clReturnMoney = null;
    target.tvInvoice = null;
    target.clInvoice = null;
    target.sbGoHomeLoading = null;

    // Listeners are removed through the views held here, because the activity's matching fields
    // are already null at this point.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvReturnMoneyView.setOnClickListener(null);
    tvReturnMoneyView = null;
    clReturnMoneyView.setOnClickListener(null);
    clReturnMoneyView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
    clInvoiceView.setOnClickListener(null);
    clInvoiceView = null;
  }
}
