/*
 * Connects CommitLogisticsOrderActivity's view fields to the views in its inflated layout and
 * wires nine of those views to the activity's single click handler, using Butter Knife's runtime
 * helpers. The constructor looks up each view by resource id and casts it into the matching
 * activity field. For each clickable view it also keeps the view in a private field of this class
 * and installs a debouncing listener that forwards to onViewClicked. unbind reverses both steps
 * and may run only once: the activity's fields become null and the nine views lose their
 * listeners.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.idlestar.ratingstar.RatingStarView;
import com.suke.widget.SwitchButton;

public class CommitLogisticsOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CommitLogisticsOrderActivity target;

  /**
   * The clickable views are kept here as well as in the activity fields. unbind nulls those fields
   * first, and still needs these references to remove the listeners.
   */
  private View onlyPublishInfoView;
  private View callPhoneView;
  private View loadingTimeView;
  private View loadingTimeLayoutView;
  private View insuredPriceTipsView;
  private View extraServiceView;
  private View extraServiceLayoutView;
  private View commitOrderView;
  private View amountDetailView;

  /**
   * Must run on the UI thread, since it reads and changes views; source is the root searched for
   * every id. Each lookup throws an exception naming the field when the id is absent or the view
   * has another type, so a layout change fails here rather than as a null later.
   */
  @UiThread
  public CommitLogisticsOrderActivity_ViewBinding(CommitLogisticsOrderActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    View view;
    // The description names both the field and the handler, so the exception text points to every
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.tv_only_publish_info, "field 'tvOnlyPublishInfo' and method 'onViewClicked'");
    target.tvOnlyPublishInfo = Utils.castView(view, R.id.tv_only_publish_info, "field 'tvOnlyPublishInfo'", TextView.class);
    onlyPublishInfoView = view;
    // DebouncingOnClickListener drops clicks that follow a handled click too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the clicked view, so
        // onViewClicked must tell the nine views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    target.ivLogisticsCompanyPic = Utils.findRequiredViewAsType(source, R.id.iv_logistics_company_pic, "field 'ivLogisticsCompanyPic'", ImageView.class);
    target.tvLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company_name, "field 'tvLogisticsCompanyName'", TextView.class);
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'ratingStar'", RatingStarView.class);
    target.tvTransportAging = Utils.findRequiredViewAsType(source, R.id.tv_transport_aging, "field 'tvTransportAging'", TextView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onViewClicked'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLowGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_low_goods_price, "field 'tvLowGoodsPrice'", TextView.class);
    target.tvHeavyGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_heavy_goods_price, "field 'tvHeavyGoodsPrice'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_loading_time, "field 'tvLoadingTime' and method 'onViewClicked'");
    target.tvLoadingTime = Utils.castView(view, R.id.tv_loading_time, "field 'tvLoadingTime'", TextView.class);
    loadingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading-time text and its enclosing layout are bound separately; a tap on either reaches
    // onViewClicked, each with its own view.
    view = Utils.findRequiredView(source, R.id.cl_loading_time, "field 'clLoadingTime' and method 'onViewClicked'");
    target.clLoadingTime = Utils.castView(view, R.id.cl_loading_time, "field 'clLoadingTime'", ConstraintLayout.class);
    loadingTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.sbGoHomeLoading = Utils.findRequiredViewAsType(source, R.id.sb_go_home_loading, "field 'sbGoHomeLoading'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_insured_price_tips, "field 'ivGoodsInsuredPriceTips' and method 'onViewClicked'");
    target.ivGoodsInsuredPriceTips = Utils.castView(view, R.id.iv_goods_insured_price_tips, "field 'ivGoodsInsuredPriceTips'", ImageView.class);
    insuredPriceTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGoodsInsuredPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_insured_price, "field 'etGoodsInsuredPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_extra_service, "field 'tvExtraService' and method 'onViewClicked'");
    target.tvExtraService = Utils.castView(view, R.id.tv_extra_service, "field 'tvExtraService'", TextView.class);
    extraServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with loading time, the extra-service text and its layout each get their own listener.
    view = Utils.findRequiredView(source, R.id.cl_extra_service, "field 'clExtraService' and method 'onViewClicked'");
    target.clExtraService = Utils.castView(view, R.id.cl_extra_service, "field 'clExtraService'", ConstraintLayout.class);
    extraServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "field 'btnCommitOrder' and method 'onViewClicked'");
    target.btnCommitOrder = Utils.castView(view, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
    commitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amount_detail, "field 'tvAmountDetail' and method 'onViewClicked'");
    target.tvAmountDetail = Utils.castView(view, R.id.tv_amount_detail, "field 'tvAmountDetail'", TextView.class);
    amountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. The constructor fills 27 activity fields, the same 27 that unbind clears.
    target.imgDetailUp = Utils.findRequiredViewAsType(source, R.id.imgDetailUp, "field 'imgDetailUp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitLogisticsOrderActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call fails at the check above even if this one stops partway.
    this.target = null;

    // Dropping the activity's references to its views lets the view tree be collected while the
    // activity object lives on, if nothing else holds it.
    target.toolBar = null;
    target.tvOnlyPublishInfo = null;
    target.ivLogisticsCompanyPic = null;
    target.tvLogisticsCompanyName = null;
    target.ratingStar = null;
    target.tvTransportAging = null;
    target.tvAuthorization = null;
    target.tvRecommend = null;
    target.tvCompanyAddress = null;
    target.tvDistance = null;
    target.ivCallPhone = null;
    target.tvLowGoodsPrice = null;
    target.tvHeavyGoodsPrice = null;
    target.rvRoute = null;
    target.tvLoadingTime = null;
    target.clLoadingTime = null;
    target.etGoodsName = null;
    target.etGoodsNum = null;
    target.sbGoHomeLoading = null;
    target.ivGoodsInsuredPriceTips = null;
    target.etGoodsInsuredPrice = null;
    target.tvExtraService = null;
    target.clExtraService = null;
    target.tvTotalAmount = null;
    target.btnCommitOrder = null;
    target.tvAmountDetail = null;
    target.imgDetailUp = null;

    // Listeners are removed through the views kept by this class, because the activity fields were
    // nulled above. After this, a click on any of these views no longer calls into the activity.
    onlyPublishInfoView.setOnClickListener(null);
    onlyPublishInfoView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    loadingTimeView.setOnClickListener(null);
    loadingTimeView = null;
    loadingTimeLayoutView.setOnClickListener(null);
    loadingTimeLayoutView = null;
    insuredPriceTipsView.setOnClickListener(null);
    insuredPriceTipsView = null;
    extraServiceView.setOnClickListener(null);
    extraServiceView = null;
    extraServiceLayoutView.setOnClickListener(null);
    extraServiceLayoutView = null;
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
    amountDetailView.setOnClickListener(null);
    amountDetailView = null;
  }
}
