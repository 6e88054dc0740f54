/*
 * Butter Knife binding for WebViewActivity. The constructor looks up three views in the source
 * view, assigns them to the activity's fields and wires the title's click to onclickView; unbind
 * reverses all of this.
 */
package com.alvozo.transport.ui.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View feeRulesTitleView;

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // Required lookups throw if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_fee_rules_title, "field 'tvFeeRulesTitle' and method 'onclickView'");
    target.tvFeeRulesTitle = Utils.castView(view, R.id.tv_fee_rules_title, "field 'tvFeeRulesTitle'", TextView.class);
    feeRulesTitleView = view;
    // Debouncing drops rapid repeat clicks, so one tap opens the city picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvFeeRulesTitle = null;
    target.webView = null;

    // Removing the listener stops the view from holding a reference to the activity through
    // target.
    feeRulesTitleView.setOnClickListener(null);
    feeRulesTitleView = null;
  }
}
