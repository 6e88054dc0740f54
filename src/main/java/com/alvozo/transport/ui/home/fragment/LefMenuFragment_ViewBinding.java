/*
 * Wires a LefMenuFragment to its layout through Butter Knife. The constructor looks up each menu
 * view under the given root and stores typed references in the fragment's fields. It then attaches
 * a debounced click listener that forwards every click to the fragment's single
 * onViewClicked(View) method. Of the 33 views bound, 24 are also written into fragment fields,
 * while the fee rules, user rules and goods manage views serve only as click targets. unbind()
 * reverses this exactly once: it nulls the fragment's fields, detaches every listener and drops
 * the stored views, and a second call throws.
 */
package com.alvozo.transport.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

/**
 * Implements Unbinder so the owner can release all of these bindings through that interface
 * without knowing this class.
 */
public class LefMenuFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views and clicks. It is set in the constructor and nulled by the
   * first unbind(), so a non-null value marks the bindings as still live.
   */
  private LefMenuFragment target;

  /**
   * Each ...View field keeps the raw View for one bound id so unbind() can remove its click
   * listener. They are kept apart from the fragment's typed fields because those are cleared
   * first, and the nine click-only views have no fragment field at all.
   */
  private View ivUserPicView;

  private View tvMobileView;

  private View tvStatusView;

  private View ivOrderManageView;

  private View tvOrderManageView;

  private View clOrderManageView;

  private View ivMyWalletView;

  private View tvMyWalletView;

  private View clMyWalletView;

  private View ivInfoCenterView;

  private View tvInfoCenterView;

  private View clInfoCenterView;

  private View ivInvitationView;

  private View tvInvitationView;

  private View clInvitationView;

  private View ivFavoriteDriverView;

  private View tvFavoriteDriverView;

  private View clFavoriteDriverView;

  private View ivServiceCenterView;

  private View tvServiceCenterView;

  private View clServiceCenterView;

  private View ivSettingView;

  private View tvSettingView;

  private View clSettingView;

  /**
   * The fee rules, user rules and goods manage views are stored only here, never on the fragment,
   * since they are bound for clicks alone.
   */
  private View tvFeeRulesView;

  private View clFeeRulesView;

  private View ivFeeRulesView;

  private View tvUserRulesView;

  private View ivUserRulesView;

  private View clUserRulesView;

  private View ivGoodsManageView;

  private View tvGoodsManageView;

  private View clGoodsManageView;

  /**
   * The constructor touches views and sets listeners, so it is marked to run on the UI thread.
   * source is the root View that every id below is searched under.
   */
  @UiThread
  public LefMenuFragment_ViewBinding(final LefMenuFragment target, View source) {
    this.target = target;

    // One reused local holds each looked-up view in turn. Every block copies it into a field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws if iv_user_pic is absent from source, with the quoted description
    // naming the field and method in the error. A layout missing any of these ids therefore fails
    // at bind time rather than later with a null.
    view = Utils.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares an
    // incompatible type. The id and description are passed again only for that error message.
    target.ivUserPic = Utils.castView(view, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
    ivUserPicView = view;
    // DebouncingOnClickListener filters out clicks arriving in rapid succession and calls doClick
    // for the rest, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by the listener, not the field.
        // Clicks would keep reaching the fragment even after unbind() nulls this.target, which is
        // why unbind() must also detach the listeners.
        target.onViewClicked(v);
      }
    });
    // The mobile and status texts follow the same pattern. Because every view shares
    // onViewClicked, any per-view behaviour depends on what that method does with the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each menu row binds three views, an ImageView, a TextView and their ConstraintLayout
    // container, all to the same handler. A child with its own click listener consumes its taps,
    // so wiring all three makes a tap anywhere in the row reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivOrderManage, "field 'ivOrderManage' and method 'onViewClicked'");
    target.ivOrderManage = Utils.castView(view, R.id.ivOrderManage, "field 'ivOrderManage'", ImageView.class);
    ivOrderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderManage, "field 'tvOrderManage' and method 'onViewClicked'");
    target.tvOrderManage = Utils.castView(view, R.id.tvOrderManage, "field 'tvOrderManage'", TextView.class);
    tvOrderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clOrderManage, "field 'clOrderManage' and method 'onViewClicked'");
    target.clOrderManage = Utils.castView(view, R.id.clOrderManage, "field 'clOrderManage'", ConstraintLayout.class);
    clOrderManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wallet, info center, invitation, favorite driver, service center and setting rows repeat
    // the order-manage trio exactly. Adding a row means a new fragment field per view, a View
    // field and block here, and matching lines in unbind().
    view = Utils.findRequiredView(source, R.id.ivMyWallet, "field 'ivMyWallet' and method 'onViewClicked'");
    target.ivMyWallet = Utils.castView(view, R.id.ivMyWallet, "field 'ivMyWallet'", ImageView.class);
    ivMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyWallet, "field 'tvMyWallet' and method 'onViewClicked'");
    target.tvMyWallet = Utils.castView(view, R.id.tvMyWallet, "field 'tvMyWallet'", TextView.class);
    tvMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMyWallet, "field 'clMyWallet' and method 'onViewClicked'");
    target.clMyWallet = Utils.castView(view, R.id.clMyWallet, "field 'clMyWallet'", ConstraintLayout.class);
    clMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoCenter, "field 'ivInfoCenter' and method 'onViewClicked'");
    target.ivInfoCenter = Utils.castView(view, R.id.ivInfoCenter, "field 'ivInfoCenter'", ImageView.class);
    ivInfoCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInfoCenter, "field 'tvInfoCenter' and method 'onViewClicked'");
    target.tvInfoCenter = Utils.castView(view, R.id.tvInfoCenter, "field 'tvInfoCenter'", TextView.class);
    tvInfoCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clInfoCenter, "field 'clInfoCenter' and method 'onViewClicked'");
    target.clInfoCenter = Utils.castView(view, R.id.clInfoCenter, "field 'clInfoCenter'", ConstraintLayout.class);
    clInfoCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInvitation, "field 'ivInvitation' and method 'onViewClicked'");
    target.ivInvitation = Utils.castView(view, R.id.ivInvitation, "field 'ivInvitation'", ImageView.class);
    ivInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tvInvitation, "field 'tvInvitation'", TextView.class);
    tvInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clInvitation, "field 'clInvitation' and method 'onViewClicked'");
    target.clInvitation = Utils.castView(view, R.id.clInvitation, "field 'clInvitation'", ConstraintLayout.class);
    clInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFavoriteDriver, "field 'ivFavoriteDriver' and method 'onViewClicked'");
    target.ivFavoriteDriver = Utils.castView(view, R.id.ivFavoriteDriver, "field 'ivFavoriteDriver'", ImageView.class);
    ivFavoriteDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFavoriteDriver, "field 'tvFavoriteDriver' and method 'onViewClicked'");
    target.tvFavoriteDriver = Utils.castView(view, R.id.tvFavoriteDriver, "field 'tvFavoriteDriver'", TextView.class);
    tvFavoriteDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clFavoriteDriver, "field 'clFavoriteDriver' and method 'onViewClicked'");
    target.clFavoriteDriver = Utils.castView(view, R.id.clFavoriteDriver, "field 'clFavoriteDriver'", ConstraintLayout.class);
    clFavoriteDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivServiceCenter, "field 'ivServiceCenter' and method 'onViewClicked'");
    target.ivServiceCenter = Utils.castView(view, R.id.ivServiceCenter, "field 'ivServiceCenter'", ImageView.class);
    ivServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvServiceCenter, "field 'tvServiceCenter' and method 'onViewClicked'");
    target.tvServiceCenter = Utils.castView(view, R.id.tvServiceCenter, "field 'tvServiceCenter'", TextView.class);
    tvServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clServiceCenter, "field 'clServiceCenter' and method 'onViewClicked'");
    target.clServiceCenter = Utils.castView(view, R.id.clServiceCenter, "field 'clServiceCenter'", ConstraintLayout.class);
    clServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clSetting, "field 'clSetting' and method 'onViewClicked'");
    target.clSetting = Utils.castView(view, R.id.clSetting, "field 'clSetting'", ConstraintLayout.class);
    clSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the descriptions name only the method and castView is skipped, because the
    // fragment declares no field for these views. They must still exist in the layout, or
    // findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.tv_fee_rules, "method 'onViewClicked'");
    tvFeeRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fee_rules, "method 'onViewClicked'");
    clFeeRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fee_rules, "method 'onViewClicked'");
    ivFeeRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rules, "method 'onViewClicked'");
    tvUserRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_rules, "method 'onViewClicked'");
    ivUserRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_user_rules, "method 'onViewClicked'");
    clUserRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Goods manage is the last trio. Like fee and user rules, its three views only route clicks
    // and are released solely through the View fields of this class.
    view = Utils.findRequiredView(source, R.id.iv_goods_manage, "method 'onViewClicked'");
    ivGoodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_manage, "method 'onViewClicked'");
    tvGoodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_goods_manage, "method 'onViewClicked'");
    clGoodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A subclass overriding unbind() has to call this implementation, or the fragment's fields and
   * the views' listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared before the rest of the work, so a
    // repeated call is refused even if a later line here throws.
    LefMenuFragment target = this.target;
    // A second call finds target null and throws, so each binding can be released exactly once and
    // callers must not call unbind() twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 24 fragment fields set in the constructor so the fragment stops keeping those
    // views reachable. Fragment code that reads these fields afterwards sees null.
    target.ivUserPic = null;
    target.tvMobile = null;
    target.tvStatus = null;
    target.ivOrderManage = null;
    target.tvOrderManage = null;
    target.clOrderManage = null;
    target.ivMyWallet = null;
    target.tvMyWallet = null;
    target.clMyWallet = null;
    target.ivInfoCenter = null;
    target.tvInfoCenter = null;
    target.clInfoCenter = null;
    target.ivInvitation = null;
    target.tvInvitation = null;
    target.clInvitation = null;
    target.ivFavoriteDriver = null;
    target.tvFavoriteDriver = null;
    target.clFavoriteDriver = null;
    target.ivServiceCenter = null;
    target.tvServiceCenter = null;
    target.clServiceCenter = null;
    target.ivSetting = null;
    target.tvSetting = null;
    target.clSetting = null;

    // Removing each listener cuts the link from the view to the listener, and through the captured
    // parameter to the fragment. The View field is dropped next, and each of the 33 views goes
    // through this, including those with no fragment field.
    ivUserPicView.setOnClickListener(null);
    ivUserPicView = null;
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    ivOrderManageView.setOnClickListener(null);
    ivOrderManageView = null;
    tvOrderManageView.setOnClickListener(null);
    tvOrderManageView = null;
    clOrderManageView.setOnClickListener(null);
    clOrderManageView = null;
    ivMyWalletView.setOnClickListener(null);
    ivMyWalletView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    clMyWalletView.setOnClickListener(null);
    clMyWalletView = null;
    ivInfoCenterView.setOnClickListener(null);
    ivInfoCenterView = null;
    tvInfoCenterView.setOnClickListener(null);
    tvInfoCenterView = null;
    clInfoCenterView.setOnClickListener(null);
    clInfoCenterView = null;
    ivInvitationView.setOnClickListener(null);
    ivInvitationView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    clInvitationView.setOnClickListener(null);
    clInvitationView = null;
    ivFavoriteDriverView.setOnClickListener(null);
    ivFavoriteDriverView = null;
    tvFavoriteDriverView.setOnClickListener(null);
    tvFavoriteDriverView = null;
    clFavoriteDriverView.setOnClickListener(null);
    clFavoriteDriverView = null;
    ivServiceCenterView.setOnClickListener(null);
    ivServiceCenterView = null;
    tvServiceCenterView.setOnClickListener(null);
    tvServiceCenterView = null;
    clServiceCenterView.setOnClickListener(null);
    clServiceCenterView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    clSettingView.setOnClickListener(null);
    clSettingView = null;
    // The click-only views are released here as well. They were never exposed on the fragment, so
    // this is the only place that lets go of them.
    tvFeeRulesView.setOnClickListener(null);
    tvFeeRulesView = null;
    clFeeRulesView.setOnClickListener(null);
    clFeeRulesView = null;
    ivFeeRulesView.setOnClickListener(null);
    ivFeeRulesView = null;
    tvUserRulesView.setOnClickListener(null);
    tvUserRulesView = null;
    ivUserRulesView.setOnClickListener(null);
    ivUserRulesView = null;
    clUserRulesView.setOnClickListener(null);
    clUserRulesView = null;
    ivGoodsManageView.setOnClickListener(null);
    ivGoodsManageView = null;
    tvGoodsManageView.setOnClickListener(null);
    tvGoodsManageView = null;
    // Any binding added to the constructor needs its own pair of lines here. Otherwise its
    // listener keeps the fragment reachable from that view.
    clGoodsManageView.setOnClickListener(null);
    clGoodsManageView = null;
  }
}
