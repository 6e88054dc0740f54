/*
 * Binds the views of ForgetPasswordSecondActivity to its fields and routes clicks on the submit
 * view to onViewClicked(). unbind nulls the fields and detaches the listener, and it may run only
 * once.
 */
package com.alvozo.transport.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class ForgetPasswordSecondActivity_ViewBinding implements Unbinder {
  private ForgetPasswordSecondActivity target;

  /**
   * The submit view is kept so unbind can remove its click listener.
   */
  private View submitView;

  @UiThread
  public ForgetPasswordSecondActivity_ViewBinding(final ForgetPasswordSecondActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_forgetsecond, "field 'toolbar'", ToolBarView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Each findRequiredViewAsType call throws if the layout lacks the id or the view has another
    // type.
    target.etConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_forgetsecond_confirmpassword, "field 'etConfirmpassword'", EditText.class);
    target.etPasswork = Utils.findRequiredViewAsType(source, R.id.et_forgetsecond_passwork, "field 'etPasswork'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetsecond_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_forgetsecond_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap submits once.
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
    ForgetPasswordSecondActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMobile = null;
    target.etConfirmpassword = null;
    target.etPasswork = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
