/*
 * Binds HomeFragment's view fields to views in an inflated layout and routes clicks on thirteen of
 * them to the fragment's single onViewClicked method. The constructor looks up each id in source
 * and casts it to the field's type. For each clickable view it also keeps the raw view in a
 * private field and sets a debouncing listener on it. unbind reverses both steps: it nulls all 27
 * fragment fields, then detaches each stored listener, and it may run only once per binding.
 */
package com.alvozo.transport.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.CustomGridView;
import com.alvozo.transport.view.VpSwipeRefreshLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it is nulled by unbind so that a second call is detected.
   */
  private HomeFragment target;

  /**
   * Each of these private fields holds a clickable view only so unbind can remove its listener
   * after the fragment's own field has been cleared.
   */
  private View tvCityView;

  private View viewLeftView;

  private View viewRightView;

  private View tvCarTypeView;

  private View ivAppointmentView;

  private View tvAppointmentView;

  private View clAppointmentView;

  private View tvImmediatelyView;

  private View clImmediatelyView;

  private View tvPriceView;

  private View clPriceDetailView;

  private View btnDiscountMoreView;

  private View clDiscountView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id: findRequiredView fetches it, castView checks its type
    // for the field, and the same object is stored and given the listener.
    View view;
    // The description string names both the field and the method, and ButterKnife puts it in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the
        // sources apart by the view it is given.
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one call and get no stored reference.
    target.indicatorCarType = Utils.findRequiredViewAsType(source, R.id.indicator_car_type, "field 'indicatorCarType'", ScrollIndicatorView.class);
    target.vpCarPic = Utils.findRequiredViewAsType(source, R.id.vp_car_pic, "field 'vpCarPic'", ViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onViewClicked'");
    // viewLeft and viewRight are plain View fields, so no cast step is needed here.
    target.viewLeft = view;
    viewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight' and method 'onViewClicked'");
    target.viewRight = view;
    viewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBearing = Utils.findRequiredViewAsType(source, R.id.tv_bearing, "field 'tvBearing'", TextView.class);
    target.tvMilePrice = Utils.findRequiredViewAsType(source, R.id.tv_mile_price, "field 'tvMilePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    // Group is a ConstraintLayout helper that sets the visibility of all the views it references
    // together.
    target.groupCarInfoMore = Utils.findRequiredViewAsType(source, R.id.group_car_info_more, "field 'groupCarInfoMore'", Group.class);
    target.gvCarInfoMore = Utils.findRequiredViewAsType(source, R.id.gv_car_info_more, "field 'gvCarInfoMore'", CustomGridView.class);
    // Custom refresh layout type; the cast fails if the layout declares a different class for this
    // id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_appointment, "field 'ivAppointment' and method 'onViewClicked'");
    target.ivAppointment = Utils.castView(view, R.id.iv_appointment, "field 'ivAppointment'", ImageView.class);
    ivAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onViewClicked'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    tvAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This container, and the image and text bound just before it, all forward to onViewClicked,
    // each passing its own view as the argument.
    view = Utils.findRequiredView(source, R.id.cl_appointment, "field 'clAppointment' and method 'onViewClicked'");
    target.clAppointment = Utils.castView(view, R.id.cl_appointment, "field 'clAppointment'", ConstraintLayout.class);
    clAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediately, "field 'tvImmediately' and method 'onViewClicked'");
    target.tvImmediately = Utils.castView(view, R.id.tv_immediately, "field 'tvImmediately'", TextView.class);
    tvImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_immediately, "field 'clImmediately' and method 'onViewClicked'");
    target.clImmediately = Utils.castView(view, R.id.cl_immediately, "field 'clImmediately'", ConstraintLayout.class);
    clImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_price_detail, "field 'clPriceDetail' and method 'onViewClicked'");
    target.clPriceDetail = Utils.castView(view, R.id.cl_price_detail, "field 'clPriceDetail'", ConstraintLayout.class);
    clPriceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDiscount is bound without a listener, unlike btnDiscountMore and clDiscount, which follow
    // it.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_discount_more, "field 'btnDiscountMore' and method 'onViewClicked'");
    target.btnDiscountMore = Utils.castView(view, R.id.btn_discount_more, "field 'btnDiscountMore'", Button.class);
    btnDiscountMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_discount, "field 'clDiscount' and method 'onViewClicked'");
    target.clDiscount = Utils.castView(view, R.id.cl_discount, "field 'clDiscount'", ConstraintLayout.class);
    clDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two fields are display-only and need no stored view.
    target.groupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'groupPrice'", Group.class);
    target.tvCalculation = Utils.findRequiredViewAsType(source, R.id.tv_calculation, "field 'tvCalculation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields can still be
    // reached below.
    HomeFragment target = this.target;
    // Calling unbind twice throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field so the fragment holds no view after the layout is gone.
    target.tvCity = null;
    target.indicatorCarType = null;
    target.vpCarPic = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.tvBearing = null;
    target.tvMilePrice = null;
    target.tvCarType = null;
    target.ivArrowDown = null;
    target.groupCarInfoMore = null;
    target.gvCarInfoMore = null;
    target.swipeRefreshLayout = null;
    target.rvRoute = null;
    target.ivAppointment = null;
    target.tvAppointment = null;
    target.clAppointment = null;
    target.tvImmediately = null;
    target.clImmediately = null;
    target.tvPrice = null;
    target.clPriceDetail = null;
    target.tvDiscount = null;
    target.btnDiscountMore = null;
    target.clDiscount = null;
    target.groupPrice = null;
    target.tvCalculation = null;

    // Listeners are removed as well because each one holds the fragment; setting null detaches it
    // from the view, and the stored reference is then dropped.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    viewLeftView.setOnClickListener(null);
    viewLeftView = null;
    viewRightView.setOnClickListener(null);
    viewRightView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    ivAppointmentView.setOnClickListener(null);
    ivAppointmentView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    clAppointmentView.setOnClickListener(null);
    clAppointmentView = null;
    tvImmediatelyView.setOnClickListener(null);
    tvImmediatelyView = null;
    clImmediatelyView.setOnClickListener(null);
    clImmediatelyView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    clPriceDetailView.setOnClickListener(null);
    clPriceDetailView = null;
    btnDiscountMoreView.setOnClickListener(null);
    btnDiscountMoreView = null;
    clDiscountView.setOnClickListener(null);
    clDiscountView = null;
  }
}
