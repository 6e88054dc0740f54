/*
 * Binds an ExtraServiceActivity to its layout: the constructor fills the toolbar, grid, detail
 * list and confirm button fields from source and sends confirm taps to btnConfirmOnClick through a
 * debouncing listener; unbind clears them and works only once.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.CustomGridView;
import com.alvozo.transport.view.ToolBarView;
import com.alvozo.transport.view.WrapContentListView;

public class ExtraServiceActivity_ViewBinding implements Unbinder {
  private ExtraServiceActivity target;

  /**
   * Held so unbind can remove the confirm listener after the target reference is dropped.
   */
  private View btnConfirmView;

  @UiThread
  public ExtraServiceActivity_ViewBinding(final ExtraServiceActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.gvAdditionService = Utils.findRequiredViewAsType(source, R.id.gvAdditionService, "field 'gvAdditionService'", CustomGridView.class);
    target.lvExtraServiceDetail = Utils.findRequiredViewAsType(source, R.id.lvExtraServiceDetail, "field 'lvExtraServiceDetail'", WrapContentListView.class);
    // Fetched once as a View so the same object serves the Button field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'btnConfirmOnClick'");
    target.btnConfirm = Utils.castView(view
, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnConfirmOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraServiceActivity target = this.target;
    // Fails on a second unbind; this.target is nulled right after to mark the binding spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.gvAdditionService = null;
    target.lvExtraServiceDetail = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
