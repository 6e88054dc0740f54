/*
 * Attaches SettingActivity's annotated fields to the views in its inflated layout and sends clicks
 * on thirteen of them to onViewClicked. The constructor looks up each view by id and casts it to
 * the field's type, and it throws an exception naming the field if a view is missing or has the
 * wrong type. Each clickable view gets a DebouncingOnClickListener and is also kept in a private
 * field, because unbind must clear its listener after the activity's own fields are nulled. The
 * toolbar, both image views and the three network buttons are bound without listeners. unbind runs
 * once; a second call throws.
 */
package com.alvozo.transport.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * One private reference per clicked view, separate from the activity's fields, so unbind can
   * still reach each view to detach its listener.
   */
  private View btnLogOutView;
  private View tvFeeRulesView;
  private View clFeeRulesView;
  private View tvUserRulesView;
  private View clUserRulesView;
  private View tvBindWechatTitleView;
  private View tvBindWechatView;
  private View clBindWechatView;
  private View tvVersionTitleView;
  private View tvVersionView;
  private View clVersionView;
  private View tvAboutView;
  private View clAboutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped so the listener can attach to it,
    // then cast for the field.
    View view;
    // A view without click handling is found and cast in one call.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // The description names both the field and the method, so a missing view reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.btn_log_out, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
    btnLogOutView = view;
    // The debouncing listener ignores a click that comes before the main thread has run a
    // re-enable posted after the previous click. The flag is shared by all these listeners, so two
    // quick taps, even on different rows, run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // The fee rules text and its container both lead to the same case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_fee_rules, "field 'tvFeeRules' and method 'onViewClicked'");
    target.tvFeeRules = Utils.castView(view, R.id.tv_fee_rules, "field 'tvFeeRules'", TextView.class);
    tvFeeRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fee_rules, "field 'clFeeRules' and method 'onViewClicked'");
    target.clFeeRules = Utils.castView(view, R.id.cl_fee_rules, "field 'clFeeRules'", ConstraintLayout.class);
    clFeeRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The user rules label and its container are handled together by the activity.
    view = Utils.findRequiredView(source, R.id.tv_user_rules, "field 'tvUserRules' and method 'onViewClicked'");
    target.tvUserRules = Utils.castView(view, R.id.tv_user_rules, "field 'tvUserRules'", TextView.class);
    tvUserRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_user_rules, "field 'clUserRules' and method 'onViewClicked'");
    target.clUserRules = Utils.castView(view, R.id.cl_user_rules, "field 'clUserRules'", ConstraintLayout.class);
    clUserRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All three WeChat binding views lead to the same login-or-authorisation branch.
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat_title, "field 'tvBindWechatTitle' and method 'onViewClicked'");
    target.tvBindWechatTitle = Utils.castView(view, R.id.tv_bind_wechat_title, "field 'tvBindWechatTitle'", TextView.class);
    tvBindWechatTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to the field only, with no listener and no entry among the clicked-view fields.
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
    target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    tvBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_wechat, "field 'clBindWechat' and method 'onViewClicked'");
    target.clBindWechat = Utils.castView(view, R.id.cl_bind_wechat, "field 'clBindWechat'", ConstraintLayout.class);
    clBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All three version views start the update check.
    view = Utils.findRequiredView(source, R.id.tv_version_title, "field 'tvVersionTitle' and method 'onViewClicked'");
    target.tvVersionTitle = Utils.castView(view, R.id.tv_version_title, "field 'tvVersionTitle'", TextView.class);
    tvVersionTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_version, "field 'clVersion' and method 'onViewClicked'");
    target.clVersion = Utils.castView(view, R.id.cl_version, "field 'clVersion'", ConstraintLayout.class);
    clVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The about label and its container open AboutActivity.
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
    target.clAbout = Utils.castView(view, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
    clAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These buttons get no listener here. initData attaches plain listeners to them, so their
    // clicks skip the debouncing.
    target.btn_network = Utils.findRequiredViewAsType(source, R.id.btn_network, "field 'btn_network'", Button.class);
    target.btn_network2 = Utils.findRequiredViewAsType(source, R.id.btn_network2, "field 'btn_network2'", Button.class);
    target.btn_network3 = Utils.findRequiredViewAsType(source, R.id.btn_network3, "field 'btn_network3'", Button.class);
  }

  /**
   * Releases the activity's view references and click listeners so the views no longer call into
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below can still reach the
    // activity.
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, including the three network buttons that got no listener here.
    target.toolBar = null;
    target.btnLogOut = null;
    target.tvFeeRules = null;
    target.clFeeRules = null;
    target.tvUserRules = null;
    target.clUserRules = null;
    target.tvBindWechatTitle = null;
    target.imageView7 = null;
    target.tvBindWechat = null;
    target.clBindWechat = null;
    target.tvVersionTitle = null;
    target.imageView8 = null;
    target.tvVersion = null;
    target.clVersion = null;
    target.tvAbout = null;
    target.clAbout = null;
    target.btn_network = null;
    target.btn_network2 = null;
    target.btn_network3 = null;

    // The listeners are detached through the saved views because the activity fields above are
    // already null at this point.
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
    tvFeeRulesView.setOnClickListener(null);
    tvFeeRulesView = null;
    clFeeRulesView.setOnClickListener(null);
    clFeeRulesView = null;
    tvUserRulesView.setOnClickListener(null);
    tvUserRulesView = null;
    clUserRulesView.setOnClickListener(null);
    clUserRulesView = null;
    tvBindWechatTitleView.setOnClickListener(null);
    tvBindWechatTitleView = null;
    tvBindWechatView.setOnClickListener(null);
    tvBindWechatView = null;
    clBindWechatView.setOnClickListener(null);
    clBindWechatView = null;
    tvVersionTitleView.setOnClickListener(null);
    tvVersionTitleView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    clVersionView.setOnClickListener(null);
    clVersionView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    clAboutView.setOnClickListener(null);
    clAboutView = null;
  }
}
