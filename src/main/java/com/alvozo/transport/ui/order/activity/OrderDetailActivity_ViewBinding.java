/*
 * Connects the order-detail layout to the fields of OrderDetailActivity and its click handler. The
 * constructor looks up each view by id under the given source view, casts it to the field's type
 * and stores it in the activity. It also attaches click listeners to the three action buttons, and
 * all three forward to the activity's single onViewClicked method. unbind reverses this by
 * clearing every activity field and detaching the listeners. unbind works only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvozo.transport.R;
import com.alvozo.transport.view.MapContainer;
import com.alvozo.transport.view.ToolBarView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Its being null is the only marker that the
   * bindings have already been cleared.
   */
  private OrderDetailActivity target;

  /**
   * Keeps the raw button view, separate from the activity field, so unbind can still remove its
   * listener after it has nulled the activity's fields.
   */
  private View btnPlaceOrderAgainView;

  private View btnCancelOrderView;

  private View btnPaymentView;

  /**
   * Must run on the UI thread after the layout has been inflated into source. Every lookup here is
   * "required": a missing id or a view of the wrong class throws at bind time, with the quoted
   * field description in the message. So a layout edit that drops or retypes one of these ids
   * fails immediately when binding, not later with a null field.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvActualPaymentPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment_title, "field 'tvActualPaymentPriceTitle'", TextView.class);
    target.tvActualPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment_price, "field 'tvActualPaymentPrice'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayCountdownTime = Utils.findRequiredViewAsType(source, R.id.tvPayCountdownTime, "field 'tvPayCountdownTime'", TextView.class);
    target.tvPredictDistance = Utils.findRequiredViewAsType(source, R.id.tv_predict_distance, "field 'tvPredictDistance'", TextView.class);
    target.tvBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_price, "field 'tvBasePrice'", TextView.class);
    target.tvStartKm = Utils.findRequiredViewAsType(source, R.id.tv_start_km, "field 'tvStartKm'", TextView.class);
    target.tvOverstepPrice = Utils.findRequiredViewAsType(source, R.id.tv_overstep_price, "field 'tvOverstepPrice'", TextView.class);
    target.tvOverstepKm = Utils.findRequiredViewAsType(source, R.id.tv_overstep_km, "field 'tvOverstepKm'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvOnlineCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_online_coupon_price, "field 'tvOnlineCouponPrice'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_user_car_time, "field 'tvUseCarTime'", TextView.class);
    target.tvExtraService = Utils.findRequiredViewAsType(source, R.id.tv_extra_service, "field 'tvExtraService'", TextView.class);
    target.tvExtraWord = Utils.findRequiredViewAsType(source, R.id.tv_extra_word, "field 'tvExtraWord'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvDriverSuperior = Utils.findRequiredViewAsType(source, R.id.tv_driver_superior, "field 'tvDriverSuperior'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    target.cvRoute = Utils.findRequiredViewAsType(source, R.id.cv_route, "field 'cvRoute'", CardView.class);
    // Shared by the three clickable buttons. Each button is found once as a plain View, then cast
    // for the activity field. The same instance therefore receives both the field assignment and
    // the listener, and is remembered for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btnPlaceOrderAgain, "field 'btnPlaceOrderAgain' and method 'onViewClicked'");
    target.btnPlaceOrderAgain = Utils.castView(view, R.id.btnPlaceOrderAgain, "field 'btnPlaceOrderAgain'", Button.class);
    btnPlaceOrderAgainView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick. Because all
    // three buttons go to the same onViewClicked, the activity has to tell them apart by the
    // clicked view's id. For example, a tap on btnCancelOrder arrives with R.id.btnCancelOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder' and method 'onViewClicked'");
    target.btnCancelOrder = Utils.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    btnCancelOrderView = view;
    // Same wiring as the re-order button; only the id and the stored view reference differ.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btnPayment, "field 'btnPayment'", Button.class);
    btnPaymentView = view;
    // Same wiring again for the payment button, whose view is kept in btnPaymentView for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining lookups carry no listeners, so they only fill activity fields and need no
    // extra reference kept here.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_order_history, "field 'rvOrderHistory'", RecyclerView.class);
    target.rvOrderPic = Utils.findRequiredViewAsType(source, R.id.rv_order_pic, "field 'rvOrderPic'", RecyclerView.class);
    target.cdOrderHistory = Utils.findRequiredViewAsType(source, R.id.cd_order_history, "field 'cdOrderHistory'", CardView.class);
    target.cdOrderPic = Utils.findRequiredViewAsType(source, R.id.cd_order_pic, "field 'cdOrderPic'", CardView.class);
    target.tvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tvOtherPrice'", TextView.class);
    target.tvTps = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTps'", TextView.class);
    target.tvUnloadingFee = Utils.findRequiredViewAsType(source, R.id.tv_unloading_fee, "field 'tvUnloadingFee'", TextView.class);
    target.clTips = Utils.findRequiredViewAsType(source, R.id.cl_tips, "field 'clTips'", ConstraintLayout.class);
    target.clUnloadingFee = Utils.findRequiredViewAsType(source, R.id.cl_unloading_fee, "field 'clUnloadingFee'", ConstraintLayout.class);
    target.clOtherPrice = Utils.findRequiredViewAsType(source, R.id.cl_other_price, "field 'clOtherPrice'", ConstraintLayout.class);
    target.clDiscount = Utils.findRequiredViewAsType(source, R.id.cl_discount, "field 'clDiscount'", ConstraintLayout.class);
    target.clOnlineCoupon = Utils.findRequiredViewAsType(source, R.id.cl_online_coupon, "field 'clOnlineCoupon'", ConstraintLayout.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested_orderdetail, "field 'nested'", NestedScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field. The copy lets the rest of the method
    // keep clearing the activity's views, while any re-entrant or repeated call hits the guard
    // below.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the map view, so the activity
    // no longer holds the inflated hierarchy after unbinding. Fields are set to null, not removed,
    // so code that reads them after unbind sees null.
    target.toolBar = null;
    target.swipeRefreshLayout = null;
    target.tvPriceTitle = null;
    target.tvActualPaymentPriceTitle = null;
    target.tvActualPaymentPrice = null;
    target.tvPayWay = null;
    target.tvPayCountdownTime = null;
    target.tvPredictDistance = null;
    target.tvBasePrice = null;
    target.tvStartKm = null;
    target.tvOverstepPrice = null;
    target.tvOverstepKm = null;
    target.tvOrderTotalPrice = null;
    target.tvCouponPrice = null;
    target.tvOnlineCouponPrice = null;
    target.tvOrderInfo = null;
    target.tvOrderId = null;
    target.tvCarType = null;
    target.tvUseCarTime = null;
    target.tvExtraService = null;
    target.tvExtraWord = null;
    target.tvGoodName = null;
    target.tvDriverSuperior = null;
    target.rvRoute = null;
    target.cvRoute = null;
    target.btnPlaceOrderAgain = null;
    target.btnCancelOrder = null;
    target.btnPayment = null;
    target.linBottom = null;
    target.rvOrderHistory = null;
    target.rvOrderPic = null;
    target.cdOrderHistory = null;
    target.cdOrderPic = null;
    target.tvOtherPrice = null;
    target.tvTps = null;
    target.tvUnloadingFee = null;
    target.clTips = null;
    target.clUnloadingFee = null;
    target.clOtherPrice = null;
    target.clDiscount = null;
    target.clOnlineCoupon = null;
    target.nested = null;
    target.mapContainer = null;
    target.mapView = null;

    // Each anonymous listener captures the final target parameter, so it would keep calling the
    // activity. Clearing the listener on the stored views stops clicks after unbind from reaching
    // onViewClicked, and nulling the references releases the views.
    btnPlaceOrderAgainView.setOnClickListener(null);
    btnPlaceOrderAgainView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
  }
}
