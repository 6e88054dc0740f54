/*
 * Finds the toolbar and web view by id in the given root and stores them in
 * InformationDetailActivity's fields, then clears both on unbind.
 */
package com.alvozo.transport.ui.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // Throws when the web view id is missing or of another type, so a layout mismatch fails at
    // bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Unbinding twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.webView = null;
  }
}
