/*
 * Binds an OrderTrackActivity to its layout. The constructor looks up each view under source by
 * resource ID, checks it against the field's type and stores it on the activity. For thirteen of
 * those views it also installs debounced click listeners that forward taps to the activity. Four
 * listeners call their own no-argument handlers; the other nine all call onViewClicked with the
 * tapped view, so that method must tell them apart itself. unbind reverses all of this once: it
 * nulls each field the constructor set, detaches each listener, and throws if called a second
 * time.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvozo.transport.R;
import com.idlestar.ratingstar.RatingStarView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the activity's views should be released.
 */
public class OrderTrackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the flag that tells whether
   * unbinding already happened.
   */
  private OrderTrackActivity target;

  /**
   * The thirteen private View fields hold the exact views that got listeners, kept apart from the
   * activity's own fields. unbind can then detach those listeners even if the activity has since
   * reassigned or nulled its fields.
   */
  private View tvMoreMenuView;
  private View ivTipsView;
  private View ivOrderView;
  private View ivLocationView;
  private View btnContactServiceView;
  private View ivContactServiceView;
  private View tvContactServiceView;
  private View linContactServiceView;
  private View ivCancelOrder1View;
  private View tvCancelOrder1View;
  private View linCancelOrder1View;
  private View tvWaitingDriverView;
  private View linWaitingDriverView;

  /**
   * Must run on the main thread. source is the root that every ID is searched under. If an ID is
   * absent or its view has the wrong class, the ButterKnife Utils call throws, and the quoted
   * description names the field in the message.
   */
  @UiThread
  public OrderTrackActivity_ViewBinding(OrderTrackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One scratch variable serves every view that gets a listener; it is overwritten at each such
    // lookup.
    View view;
    // Views that carry a handler are fetched untyped first and then cast. That way the same raw
    // reference can go to the typed activity field, the private field used by unbind, and the
    // listener. The description names both the field and the handler, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_more_menu, "field 'tvMoreMenu' and method 'onMoreMenuClick'");
    target.tvMoreMenu = Utils.castView(view, R.id.tv_more_menu, "field 'tvMoreMenu'", TextView.class);
    tvMoreMenuView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap reaches onMoreMenuClick once. The anonymous listener captures
    // target, so this view keeps a reference to the activity until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreMenuClick();
      }
    });
    // Lookup goes by ID, not by field name. Renaming R.id.map in the layout breaks this line even
    // though the field is called mapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ivTips, "field 'ivTips' and method 'onAddTipClick'");
    target.ivTips = Utils.castView(view, R.id.ivTips, "field 'ivTips'", ImageView.class);
    ivTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOrder, "field 'ivOrder' and method 'onOrderClick'");
    target.ivOrder = Utils.castView(view, R.id.ivOrder, "field 'ivOrder'", ImageView.class);
    ivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocation, "field 'ivLocation' and method 'onLocationClick'");
    target.ivLocation = Utils.castView(view, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // From here to tvDriverReassignmentReason the views are only stored on the activity; none of
    // them gets a listener.
    target.clDriver = Utils.findRequiredViewAsType(source, R.id.clDriver, "field 'clDriver'", ConstraintLayout.class);
    target.tvContentPriority = Utils.findRequiredViewAsType(source, R.id.tvContentPriority, "field 'tvContentPriority'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tvTipsTitle, "field 'tvTipsTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvcTime = Utils.findRequiredViewAsType(source, R.id.tvcTime, "field 'tvcTime'", TextView.class);
    target.cvTips = Utils.findRequiredViewAsType(source, R.id.cvTips, "field 'cvTips'", CardView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingStarView.class);
    // cvInfo is found without a type argument, so any view class with this ID is accepted and no
    // cast can fail here.
    target.cvInfo = Utils.findRequiredView(source, R.id.cvInfo, "field 'cvInfo'");
    target.linPay = Utils.findRequiredViewAsType(source, R.id.linPay, "field 'linPay'", LinearLayout.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.ivPay, "field 'ivPay'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.linCallPhone = Utils.findRequiredViewAsType(source, R.id.linCallPhone, "field 'linCallPhone'", LinearLayout.class);
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.ivCallPhone, "field 'ivCallPhone'", ImageView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    // These camelCase IDs name different views from lin_cancel_order, iv_cancel_order and
    // tv_cancel_order further down. Only those later views, stored in the fields ending in 1, get
    // click listeners.
    target.linCancelOrder = Utils.findRequiredViewAsType(source, R.id.linCancelOrder, "field 'linCancelOrder'", LinearLayout.class);
    target.ivCancelOrder = Utils.findRequiredViewAsType(source, R.id.ivCancelOrder, "field 'ivCancelOrder'", ImageView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
    target.linClaim = Utils.findRequiredViewAsType(source, R.id.linClaim, "field 'linClaim'", LinearLayout.class);
    target.ivClaim = Utils.findRequiredViewAsType(source, R.id.ivClaim, "field 'ivClaim'", ImageView.class);
    target.tvClaim = Utils.findRequiredViewAsType(source, R.id.tvClaim, "field 'tvClaim'", TextView.class);
    target.linMore = Utils.findRequiredViewAsType(source, R.id.linMore, "field 'linMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.cvInfo2 = Utils.findRequiredViewAsType(source, R.id.cvInfo2, "field 'cvInfo2'", CardView.class);
    target.clTips1 = Utils.findRequiredViewAsType(source, R.id.clTips1, "field 'clTips1'", ConstraintLayout.class);
    target.tvAboutDriverTips = Utils.findRequiredViewAsType(source, R.id.tvAboutDriverTips, "field 'tvAboutDriverTips'", TextView.class);
    target.clTips2 = Utils.findRequiredViewAsType(source, R.id.clTips2, "field 'clTips2'", ConstraintLayout.class);
    target.tvAboutDriverTips1 = Utils.findRequiredViewAsType(source, R.id.tvAboutDriverTips1, "field 'tvAboutDriverTips1'", TextView.class);
    target.tvAboutDriverTips2 = Utils.findRequiredViewAsType(source, R.id.tvAboutDriverTips2, "field 'tvAboutDriverTips2'", TextView.class);
    target.clTips3 = Utils.findRequiredViewAsType(source, R.id.clTips3, "field 'clTips3'", ConstraintLayout.class);
    target.tvAboutDriverTips3 = Utils.findRequiredViewAsType(source, R.id.tvAboutDriverTips3, "field 'tvAboutDriverTips3'", TextView.class);
    target.tvAboutDriverTips4 = Utils.findRequiredViewAsType(source, R.id.tvAboutDriverTips4, "field 'tvAboutDriverTips4'", TextView.class);
    target.tvDiscountsInfo = Utils.findRequiredViewAsType(source, R.id.tvDiscountsInfo, "field 'tvDiscountsInfo'", TextView.class);
    target.linDriverReassignment = Utils.findRequiredViewAsType(source, R.id.lin_driver_reassignment, "field 'linDriverReassignment'", LinearLayout.class);
    target.tvDriverReassignmentReason = Utils.findRequiredViewAsType(source, R.id.tv_driver_reassignment_reason, "field 'tvDriverReassignmentReason'", TextView.class);
    // The nine views from here through lin_waiting_driver share onViewClicked. Each passes p0, the
    // tapped view, so the handler can branch on its ID. For example, a tap on tv_cancel_order
    // calls onViewClicked with the view stored in tvCancelOrder1.
    view = Utils.findRequiredView(source, R.id.btn_contact_service, "field 'btnContactService' and method 'onViewClicked'");
    target.btnContactService = Utils.castView(view, R.id.btn_contact_service, "field 'btnContactService'", Button.class);
    btnContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run strictly in order. If one throws, every field and listener set before it stays
    // in place, and this object is never returned, so unbind cannot clean them up.
    target.cvDriverReassignment = Utils.findRequiredViewAsType(source, R.id.cv_driver_reassignment, "field 'cvDriverReassignment'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_contact_service, "field 'ivContactService' and method 'onViewClicked'");
    target.ivContactService = Utils.castView(view, R.id.iv_contact_service, "field 'ivContactService'", ImageView.class);
    ivContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tvContactService' and method 'onViewClicked'");
    target.tvContactService = Utils.castView(view, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_contact_service, "field 'linContactService' and method 'onViewClicked'");
    target.linContactService = Utils.castView(view, R.id.lin_contact_service, "field 'linContactService'", LinearLayout.class);
    linContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel_order, "field 'ivCancelOrder1' and method 'onViewClicked'");
    target.ivCancelOrder1 = Utils.castView(view, R.id.iv_cancel_order, "field 'ivCancelOrder1'", ImageView.class);
    ivCancelOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder1' and method 'onViewClicked'");
    target.tvCancelOrder1 = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder1'", TextView.class);
    tvCancelOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cancel_order, "field 'linCancelOrder1' and method 'onViewClicked'");
    target.linCancelOrder1 = Utils.castView(view, R.id.lin_cancel_order, "field 'linCancelOrder1'", LinearLayout.class);
    linCancelOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waiting_driver, "field 'tvWaitingDriver' and method 'onViewClicked'");
    target.tvWaitingDriver = Utils.castView(view, R.id.tv_waiting_driver, "field 'tvWaitingDriver'", TextView.class);
    tvWaitingDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the surrounding waiting-driver views, this one is only stored and gets no listener.
    target.tvWaitingDriverTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_driver_time, "field 'tvWaitingDriverTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_waiting_driver, "field 'linWaitingDriver' and method 'onViewClicked'");
    target.linWaitingDriver = Utils.castView(view, R.id.lin_waiting_driver, "field 'linWaitingDriver'", LinearLayout.class);
    linWaitingDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are ConstraintLayout Group helpers, which apply visibility changes to all the views
    // they reference. group_wait_show_driver is stored under a field name that does not match the
    // ID.
    target.groupDriverInfo = Utils.findRequiredViewAsType(source, R.id.group_driver_info, "field 'groupDriverInfo'", Group.class);
    target.groupWaitDriverInfo = Utils.findRequiredViewAsType(source, R.id.group_wait_show_driver, "field 'groupWaitDriverInfo'", Group.class);
  }

  /**
   * Subclasses that override this must call super.unbind() because of CallSuper. Otherwise the
   * fields and listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and cleared before anything else. A second call then sees
    // null and throws IllegalStateException instead of clearing everything twice.
    OrderTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field in the order the constructor set them, so the activity stops
    // holding these views. Any code that reads them after unbind gets null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvMoreMenu = null;
    target.mapView = null;
    target.ivTips = null;
    target.ivOrder = null;
    target.ivLocation = null;
    target.clDriver = null;
    target.tvContentPriority = null;
    target.tvTime = null;
    target.tvTipsTitle = null;
    target.tvContent = null;
    target.tvcTime = null;
    target.cvTips = null;
    target.tvTips = null;
    target.tvCarNumber = null;
    target.tvCarInfo = null;
    target.tvDriverName = null;
    target.ivCar = null;
    target.ivUser = null;
    target.ratingBar = null;
    target.cvInfo = null;
    target.linPay = null;
    target.ivPay = null;
    target.tvPay = null;
    target.linCallPhone = null;
    target.ivCallPhone = null;
    target.tvCallPhone = null;
    target.linCancelOrder = null;
    target.ivCancelOrder = null;
    target.tvCancelOrder = null;
    target.linClaim = null;
    target.ivClaim = null;
    target.tvClaim = null;
    target.linMore = null;
    target.tvMore = null;
    target.cvInfo2 = null;
    target.clTips1 = null;
    target.tvAboutDriverTips = null;
    target.clTips2 = null;
    target.tvAboutDriverTips1 = null;
    target.tvAboutDriverTips2 = null;
    target.clTips3 = null;
    target.tvAboutDriverTips3 = null;
    target.tvAboutDriverTips4 = null;
    target.tvDiscountsInfo = null;
    target.linDriverReassignment = null;
    target.tvDriverReassignmentReason = null;
    target.btnContactService = null;
    target.cvDriverReassignment = null;
    target.ivContactService = null;
    target.tvContactService = null;
    target.linContactService = null;
    target.ivCancelOrder1 = null;
    target.tvCancelOrder1 = null;
    target.linCancelOrder1 = null;
    target.tvWaitingDriver = null;
    target.tvWaitingDriverTime = null;
    target.linWaitingDriver = null;
    target.groupDriverInfo = null;
    target.groupWaitDriverInfo = null;

    // Removing each listener drops the view's reference to the activity held by the captured
    // target. Each private reference is then cleared so the view itself is released.
    tvMoreMenuView.setOnClickListener(null);
    tvMoreMenuView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    btnContactServiceView.setOnClickListener(null);
    btnContactServiceView = null;
    ivContactServiceView.setOnClickListener(null);
    ivContactServiceView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
    linContactServiceView.setOnClickListener(null);
    linContactServiceView = null;
    ivCancelOrder1View.setOnClickListener(null);
    ivCancelOrder1View = null;
    tvCancelOrder1View.setOnClickListener(null);
    tvCancelOrder1View = null;
    linCancelOrder1View.setOnClickListener(null);
    linCancelOrder1View = null;
    tvWaitingDriverView.setOnClickListener(null);
    tvWaitingDriverView = null;
    // The last detached view is lin_waiting_driver. After this, none of the thirteen views that
    // got listeners still refers to the activity through this binding.
    linWaitingDriverView.setOnClickListener(null);
    linWaitingDriverView = null;
  }
}
