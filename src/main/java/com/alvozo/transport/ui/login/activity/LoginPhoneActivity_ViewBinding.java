/*
 * Finds the views of a LoginPhoneActivity inside a given root view and fills its eleven bound
 * fields. It wires btnNext, imgWeChatLogin and tvProtocol to next, weChatLogin and viewProtocol
 * through debouncing click listeners. unbind nulls all the fields and detaches the three
 * listeners, and it throws if called a second time.
 */
package com.alvozo.transport.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * The three clickable views are held here, apart from the activity's fields, so unbind can reach
   * them after those fields are nulled.
   */
  private View btnNextView;

  private View imgWeChatLoginView;

  private View tvProtocolView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view type
    // differs.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // The view is fetched once and then cast, so the same object becomes both the field and the
    // target of the listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap does not post two LoginForm events
    // or open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ckProtocol = Utils.findRequiredViewAsType(source, R.id.ckProtocol, "field 'ckProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.imgWeChatLogin, "field 'imgWeChatLogin' and method 'weChatLogin'");
    target.imgWeChatLogin = Utils.castView(view, R.id.imgWeChatLogin, "field 'imgWeChatLogin'", ImageView.class);
    imgWeChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weChatLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'viewProtocol'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewProtocol();
      }
    });
    target.linWeChat = Utils.findRequiredViewAsType(source, R.id.linWeChat, "field 'linWeChat'", LinearLayout.class);
    target.linLogo = Utils.findRequiredViewAsType(source, R.id.lin_logo, "field 'linLogo'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", TextView.class);
    target.linWeChatLogin = Utils.findRequiredViewAsType(source, R.id.linWeChatLogin, "field 'linWeChatLogin'", LinearLayout.class);
    // checkBox is a separate view from ckProtocol; only ckProtocol feeds the Next button's enabled
    // state.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A cleared binding has a null target, so repeated unbind calls stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding counts as cleared from this
    // point.
    this.target = null;

    target.toolBar = null;
    target.btnNext = null;
    target.etPhone = null;
    target.ckProtocol = null;
    target.imgWeChatLogin = null;
    target.tvProtocol = null;
    target.linWeChat = null;
    target.linLogo = null;
    target.imgLogo = null;
    target.linWeChatLogin = null;
    target.checkBox = null;

    // The listeners captured the final target, so removing them breaks the views' links back to
    // the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgWeChatLoginView.setOnClickListener(null);
    imgWeChatLoginView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
