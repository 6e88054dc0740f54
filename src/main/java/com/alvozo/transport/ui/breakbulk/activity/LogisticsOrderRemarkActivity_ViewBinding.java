/*
 * Connects the views of LogisticsOrderRemarkActivity and later releases them. The constructor
 * looks up each id under the given root view, checks the view type and assigns it to the matching
 * activity field. The save button also gets a debounced click listener that calls onViewClicked.
 * The button view is kept in a separate field so unbind can remove that listener after clearing
 * the activity's fields. unbind works only once; the target reference doubles as the "still bound"
 * flag.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class LogisticsOrderRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared, and a second
   * unbind then throws.
   */
  private LogisticsOrderRemarkActivity target;

  /**
   * Held apart from target.btnSave so the listener can still be removed after that field has been
   * nulled.
   */
  private View btnSaveView;

  @UiThread
  public LogisticsOrderRemarkActivity_ViewBinding(final LogisticsOrderRemarkActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.rbInvoiceNeedless = Utils.findRequiredViewAsType(source, R.id.rb_invoice_needless, "field 'rbInvoiceNeedless'", RadioButton.class);
    target.rbInvoiceNeed = Utils.findRequiredViewAsType(source, R.id.rb_invoice_need, "field 'rbInvoiceNeed'", RadioButton.class);
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.rbReceiptNeedless = Utils.findRequiredViewAsType(source, R.id.rb_receipt_needless, "field 'rbReceiptNeedless'", RadioButton.class);
    target.rbReceiptNeed = Utils.findRequiredViewAsType(source, R.id.rb_receipt_need, "field 'rbReceiptNeed'", RadioButton.class);
    target.rgReceipt = Utils.findRequiredViewAsType(source, R.id.rg_receipt, "field 'rgReceipt'", RadioGroup.class);
    target.cbOverWeight = Utils.findRequiredViewAsType(source, R.id.cb_over_weight, "field 'cbOverWeight'", CheckBox.class);
    target.cbOverHeight = Utils.findRequiredViewAsType(source, R.id.cb_over_height, "field 'cbOverHeight'", CheckBox.class);
    target.cbOverWidth = Utils.findRequiredViewAsType(source, R.id.cb_over_width, "field 'cbOverWidth'", CheckBox.class);
    target.cbOverLength = Utils.findRequiredViewAsType(source, R.id.cb_over_length, "field 'cbOverLength'", CheckBox.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tvTextLength, "field 'tvTextLength'", TextView.class);
    // Looked up untyped first because the same view supplies both the field and the click
    // listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debouncing drops a second tap that lands before the first one has been handled, so
    // onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing the field, so the rest of the method can
    // still reach the activity.
    LogisticsOrderRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rbInvoiceNeedless = null;
    target.rbInvoiceNeed = null;
    target.rgInvoice = null;
    target.rbReceiptNeedless = null;
    target.rbReceiptNeed = null;
    target.rgReceipt = null;
    target.cbOverWeight = null;
    target.cbOverHeight = null;
    target.cbOverWidth = null;
    target.cbOverLength = null;
    target.etMessage = null;
    target.tvTextLength = null;
    target.btnSave = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
