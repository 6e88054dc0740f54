/*
 * Binds the views of ForgetPasswordFirstActivity to its fields and wires its two clickable views
 * to onViewClicked(View). unbind reverses this. The constructor must run before the activity uses
 * its fields, and unbind may run only once.
 */
package com.alvozo.transport.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class ForgetPasswordFirstActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the binding as already released.
   */
  private ForgetPasswordFirstActivity target;

  /**
   * The code and submit views are kept here so unbind can remove their click listeners after the
   * activity's own fields are nulled.
   */
  private View codeView;
  private View submitView;

  @UiThread
  public ForgetPasswordFirstActivity_ViewBinding(final ForgetPasswordFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_forgetfirst, "field 'toolbar'", ToolBarView.class);
    target.rbtnForgetfirstCompany = Utils.findRequiredViewAsType(source, R.id.rbtn_forgetfirst_company, "field 'rbtnForgetfirstCompany'", RadioButton.class);
    target.rbtnForgetfirstIndividual = Utils.findRequiredViewAsType(source, R.id.rbtn_forgetfirst_individual, "field 'rbtnForgetfirstIndividual'", RadioButton.class);
    target.rgForgetfirst = Utils.findRequiredViewAsType(source, R.id.rg_forgetfirst, "field 'rgForgetfirst'", RadioGroup.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_forgetfirst_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetfirst_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_forgetfirst_code, "field 'tvCode'", TextView.class);
    codeView = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. This keeps a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forgetfirst_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetfirst_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_forgetfirst_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // Submit uses the same handler as the code button, and onViewClicked tells them apart by view
    // id.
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
    ForgetPasswordFirstActivity target = this.target;
    // A second unbind throws here rather than clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbtnForgetfirstCompany = null;
    target.rbtnForgetfirstIndividual = null;
    target.rgForgetfirst = null;
    target.etMobile = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
