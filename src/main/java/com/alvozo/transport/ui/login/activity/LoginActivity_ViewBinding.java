/*
 * Connects LoginActivity to its inflated layout. The constructor looks up each view by id in
 * source, checks its type and stores it in the matching activity field. For the seven clickable
 * views it also keeps a private reference and installs a click listener. unbind undoes all of this
 * once: it clears the target, nulls every activity field and detaches each stored listener, and a
 * second call throws.
 */
package com.alvozo.transport.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of the seven view fields holds a clickable view, so unbind can remove its listener after
   * the activity fields are cleared.
   */
  private View viewBtnLogin;

  private View viewLoginCode;

  private View viewLoginPasslogin;

  private View viewLoginCodelogin;

  private View viewLoginForgetPassword;

  private View viewLoginAgreement;

  private View viewLoginWechat;

  /**
   * Must run on the main thread with a source that contains every id used here. A missing view, or
   * a view of the wrong type, makes the lookup fail, and the quoted description names the field or
   * method in that error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    // Every clickable view routes to onViewClicked, which branches on the view id.
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linWeChat = Utils.findRequiredViewAsType(source, R.id.linWeChat, "field 'linWeChat'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etCapcha = Utils.findRequiredViewAsType(source, R.id.etCapcha, "field 'etCapcha'", EditText.class);
    // The tv_login_code view is stored in the activity's btnSendCaptcha field.
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'btnSendCaptcha' and method 'onViewClicked'");
    target.btnSendCaptcha = Utils.castView(view, R.id.tv_login_code, "field 'btnSendCaptcha'", TextView.class);
    viewLoginCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons, radio group and phone field get no click listener here; the activity
    // attaches its own listeners to the group and the fields.
    target.rbtnLoginCompany = Utils.findRequiredViewAsType(source, R.id.rbtn_login_company, "field 'rbtnLoginCompany'", RadioButton.class);
    target.rbtnLoginIndividual = Utils.findRequiredViewAsType(source, R.id.rbtn_login_individual, "field 'rbtnLoginIndividual'", RadioButton.class);
    target.rgLogin = Utils.findRequiredViewAsType(source, R.id.rg_login, "field 'rgLogin'", RadioGroup.class);
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_passlogin, "field 'tvLoginPasslogin' and method 'onViewClicked'");
    target.tvLoginPasslogin = Utils.castView(view, R.id.tv_login_passlogin, "field 'tvLoginPasslogin'", TextView.class);
    viewLoginPasslogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_codelogin, "field 'tvLoginCodelogin' and method 'onViewClicked'");
    target.tvLoginCodelogin = Utils.castView(view, R.id.tv_login_codelogin, "field 'tvLoginCodelogin'", TextView.class);
    viewLoginCodelogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword' and method 'onViewClicked'");
    target.tvLoginForgetPassword = Utils.castView(view, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'", TextView.class);
    viewLoginForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout is only bound, with no listener; the activity toggles its visibility when the
    // login mode changes.
    target.llLoginCodelogin = Utils.findRequiredViewAsType(source, R.id.ll_login_codelogin, "field 'llLoginCodelogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tvLoginAgreement' and method 'onViewClicked'");
    target.tvLoginAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    viewLoginAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "field 'tvLoginWechat' and method 'onViewClicked'");
    target.tvLoginWechat = Utils.castView(view, R.id.tv_login_wechat, "field 'tvLoginWechat'", TextView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared.
    this.target = null;

    // Every bound view field of the activity is set to null, so the activity no longer holds the
    // views.
    target.toolBar = null;
    target.btnLogin = null;
    target.linWeChat = null;
    target.ivLogo = null;
    target.etCapcha = null;
    target.btnSendCaptcha = null;
    target.rbtnLoginCompany = null;
    target.rbtnLoginIndividual = null;
    target.rgLogin = null;
    target.etLoginMobile = null;
    target.tvLoginPasslogin = null;
    target.tvLoginCodelogin = null;
    target.tvLoginForgetPassword = null;
    target.llLoginCodelogin = null;
    target.tvLoginAgreement = null;
    target.tvLoginWechat = null;

    // Listeners are removed through the kept references, because the activity fields above are
    // already null.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLoginCode.setOnClickListener(null);
    viewLoginCode = null;
    viewLoginPasslogin.setOnClickListener(null);
    viewLoginPasslogin = null;
    viewLoginCodelogin.setOnClickListener(null);
    viewLoginCodelogin = null;
    viewLoginForgetPassword.setOnClickListener(null);
    viewLoginForgetPassword = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
  }
}
