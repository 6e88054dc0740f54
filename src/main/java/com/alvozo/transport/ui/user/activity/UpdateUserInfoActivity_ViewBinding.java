/*
 * Connects UpdateUserInfoActivity's annotated view fields and its single click handler to a view
 * hierarchy. The constructor looks up every view by id and stores it in the activity's field. For
 * the six clickable views it also keeps a private reference and attaches a listener that forwards
 * the clicked view to onViewClicked, which then switches on its id. unbind reverses both steps and
 * may run only once.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.EditTextWithDel;
import com.alvozo.transport.view.ToolBarView;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  /**
   * Each view field here holds a clickable view apart from the activity's field, so unbind can
   * remove the listener after the activity fields are nulled.
   */
  private View viewTvComplete;

  private View viewClMale;

  private View viewClWomen;

  private View viewBtnSendCaptcha;

  private View viewBtnUpdateMobile;

  private View viewBtnSendNewCaptcha;

  /**
   * Lookups run in a fixed order, and a missing or wrongly typed view makes the required-view
   * helpers fail while the constructor is still running, so fields after it are never assigned.
   */
  @UiThread
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // Views with both a field and a handler are found once as a plain View and then cast for the
    // field, so the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    // Each listener passes the tapped view itself, so onViewClicked can tell the six sources apart
    // by id; the debouncing base drops a tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a handler are looked up and cast in one step.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.cl_male, "field 'clMale' and method 'onViewClicked'");
    target.clMale = Utils.castView(view, R.id.cl_male, "field 'clMale'", ConstraintLayout.class);
    viewClMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_women, "field 'clWomen' and method 'onViewClicked'");
    target.clWomen = Utils.castView(view, R.id.cl_women, "field 'clWomen'", ConstraintLayout.class);
    viewClWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.ivWomen = Utils.findRequiredViewAsType(source, R.id.iv_women, "field 'ivWomen'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.clCapcha = Utils.findRequiredViewAsType(source, R.id.cl_capcha, "field 'clCapcha'", ConstraintLayout.class);
    target.etNewMobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'etNewMobile'", EditTextWithDel.class);
    target.etCapcha = Utils.findRequiredViewAsType(source, R.id.et_capcha, "field 'etCapcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_captcha, "field 'btnSendCaptcha' and method 'onViewClicked'");
    target.btnSendCaptcha = Utils.castView(view, R.id.btn_send_captcha, "field 'btnSendCaptcha'", Button.class);
    viewBtnSendCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_mobile, "field 'btnUpdateMobile' and method 'onViewClicked'");
    target.btnUpdateMobile = Utils.castView(view, R.id.btn_update_mobile, "field 'btnUpdateMobile'", Button.class);
    viewBtnUpdateMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etNewCapcha = Utils.findRequiredViewAsType(source, R.id.et_new_capcha, "field 'etNewCapcha'", EditText.class);
    target.clNewCapcha = Utils.findRequiredViewAsType(source, R.id.cl_new_capcha, "field 'clNewCapcha'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_new_captcha, "field 'btnSendNewCaptcha' and method 'onViewClicked'");
    target.btnSendNewCaptcha = Utils.castView(view, R.id.btn_send_new_captcha, "field 'btnSendNewCaptcha'", Button.class);
    viewBtnSendNewCaptcha = view;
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
    // Reading target into a local and then clearing the field makes a second unbind throw
    // IllegalStateException rather than run again.
    UpdateUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the views.
    target.toolBar = null;
    target.tvComplete = null;
    target.etNickname = null;
    target.clMale = null;
    target.clWomen = null;
    target.ivMale = null;
    target.ivWomen = null;
    target.tvMobile = null;
    target.clCapcha = null;
    target.etNewMobile = null;
    target.etCapcha = null;
    target.btnSendCaptcha = null;
    target.btnUpdateMobile = null;
    target.tvTips = null;
    target.etNewCapcha = null;
    target.clNewCapcha = null;
    target.btnSendNewCaptcha = null;

    // Listeners are detached after the fields are cleared because each listener captured the
    // activity as target; removing them drops that link from the views back to the activity.
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewClMale.setOnClickListener(null);
    viewClMale = null;
    viewClWomen.setOnClickListener(null);
    viewClWomen = null;
    viewBtnSendCaptcha.setOnClickListener(null);
    viewBtnSendCaptcha = null;
    viewBtnUpdateMobile.setOnClickListener(null);
    viewBtnUpdateMobile = null;
    viewBtnSendNewCaptcha.setOnClickListener(null);
    viewBtnSendNewCaptcha = null;
  }
}
