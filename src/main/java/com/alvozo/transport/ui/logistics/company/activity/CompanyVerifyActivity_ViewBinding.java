/*
 * Binds the main-layout views of CompanyVerifyActivity, routes clicks on the company-file row and
 * the submit row to onViewClicked, and undoes all of it in unbind. The constructor writes straight
 * into the activity's fields from another class, so those fields must stay package-visible rather
 * than private.
 */
package com.alvozo.transport.ui.logistics.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class CompanyVerifyActivity_ViewBinding implements Unbinder {
  private CompanyVerifyActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target fields
   * are cleared.
   */
  private View viewCompanyFile;

  private View viewSubmit;

  @UiThread
  public CompanyVerifyActivity_ViewBinding(final CompanyVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with the quoted field description if the id is absent from
    // the source view, so the layout must contain every bound id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_verify, "field 'toolbar'", ToolBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_companyfile, "field 'tvVerifyCompanyfile' and method 'onViewClicked'");
    target.tvVerifyCompanyfile = Utils.castView(view, R.id.tv_verify_companyfile, "field 'tvVerifyCompanyfile'", TextView.class);
    viewCompanyFile = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVerifyCompanyfile = Utils.findRequiredViewAsType(source, R.id.ll_verify_companyfile, "field 'llVerifyCompanyfile'", LinearLayout.class);
    // The stubs are bound uninflated; the views inside them are looked up by the activity itself
    // after inflation.
    target.stubVerifyProcessing = Utils.findRequiredViewAsType(source, R.id.stub_verify_processing, "field 'stubVerifyProcessing'", ViewStub.class);
    target.stubVerifyCompleted = Utils.findRequiredViewAsType(source, R.id.stub_verify_completed, "field 'stubVerifyCompleted'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_submit, "field 'tvVerifySubmit' and method 'onViewClicked'");
    target.tvVerifySubmit = Utils.castView(view, R.id.tv_verify_submit, "field 'tvVerifySubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvStatus'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_verify_companyname, "field 'etCompanyName'", EditText.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_verify_tophint, "field 'tvTopHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyVerifyActivity target = this.target;
    // A second unbind throws here rather than failing later on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVerifyCompanyfile = null;
    target.llVerifyCompanyfile = null;
    target.stubVerifyProcessing = null;
    target.stubVerifyCompleted = null;
    target.tvVerifySubmit = null;
    target.tvStatus = null;
    target.etCompanyName = null;
    target.tvTopHint = null;

    // Listeners are removed through the saved views, since target.tvVerifyCompanyfile and
    // tvVerifySubmit are already null.
    viewCompanyFile.setOnClickListener(null);
    viewCompanyFile = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
