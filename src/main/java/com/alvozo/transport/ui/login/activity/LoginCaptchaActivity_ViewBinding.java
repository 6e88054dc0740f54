/*
 * Finds the views of a LoginCaptchaActivity inside a given root view, stores them in the
 * activity's fields, and routes taps on the login and send-captcha buttons to the activity's login
 * and sendCaptcha methods. The constructor binds everything at once. unbind undoes this by nulling
 * the activity's fields and removing both click listeners, and it works only once per binding.
 */
package com.alvozo.transport.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class LoginCaptchaActivity_ViewBinding implements Unbinder {
  private LoginCaptchaActivity target;

  private View btnLoginView;

  private View btnSendCaptchaView;

  @UiThread
  public LoginCaptchaActivity_ViewBinding(final LoginCaptchaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // One lookup serves both the button field and its listener, so the view is fetched first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // The button view is kept in this binding so unbind can still remove its listener after the
    // activity's fields are nulled.
    btnLoginView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls login once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    target.linWeChat = Utils.findRequiredViewAsType(source, R.id.linWeChat, "field 'linWeChat'", LinearLayout.class);
    target.linLogo = Utils.findRequiredViewAsType(source, R.id.lin_logo, "field 'linLogo'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", TextView.class);
    target.etCapcha = Utils.findRequiredViewAsType(source, R.id.etCapcha, "field 'etCapcha'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSendCaptcha, "field 'btnSendCaptcha' and method 'sendCaptcha'");
    target.btnSendCaptcha = Utils.castView(view, R.id.btnSendCaptcha, "field 'btnSendCaptcha'", Button.class);
    btnSendCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendCaptcha();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCaptchaActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind call fails here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.btnLogin = null;
    target.linWeChat = null;
    target.linLogo = null;
    target.imgLogo = null;
    target.etCapcha = null;
    target.tvTips = null;
    target.btnSendCaptcha = null;

    // Each listener captured the final target, so clearing it drops the button's last reference to
    // the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSendCaptchaView.setOnClickListener(null);
    btnSendCaptchaView = null;
  }
}
