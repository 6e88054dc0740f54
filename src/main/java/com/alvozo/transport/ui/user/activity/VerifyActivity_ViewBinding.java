/*
 * Binds the verify screen's toolbar and resubmit text view from a view tree onto the activity's
 * fields. Clicks on the resubmit view reach the activity's resubmitClick through a debouncing
 * listener. unbind clears those fields and detaches the listener, and it may run only once.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View resubmitView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'resubmitClick'");
    target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    resubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvResubmit = null;

    resubmitView.setOnClickListener(null);
    resubmitView = null;
  }
}
