/*
 * Looks up each of LogisticsOrderDetailActivity's fourteen annotated views by id in the source
 * view and assigns it to the matching field. On unbind it clears the target and nulls those same
 * fields. No click listeners are attached, so unbind has nothing to detach. A missing or wrongly
 * typed id fails during construction, and a second unbind throws IllegalStateException.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.idlestar.ratingstar.RatingStarView;

public class LogisticsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LogisticsOrderDetailActivity target;

  @UiThread
  public LogisticsOrderDetailActivity_ViewBinding(LogisticsOrderDetailActivity target,
                                                  View source) {
    this.target = target;

    // Every view here is required: findRequiredViewAsType fails with the quoted description if the
    // id is absent or the view is not of the given class, so the layout must keep all fourteen ids
    // with matching types.
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.ivLogisticsCompanyPic = Utils.findRequiredViewAsType(source, R.id.iv_logistics_company_pic, "field 'ivLogisticsCompanyPic'", ImageView.class);
    target.tvLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company_name, "field 'tvLogisticsCompanyName'", TextView.class);
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'ratingStar'", RatingStarView.class);
    target.tvAuthorization = Utils.findRequiredViewAsType(source, R.id.tv_authorization, "field 'tvAuthorization'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    target.tvStartAddressContact = Utils.findRequiredViewAsType(source, R.id.tv_start_address_contact, "field 'tvStartAddressContact'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddressContact = Utils.findRequiredViewAsType(source, R.id.tv_end_address_contact, "field 'tvEndAddressContact'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so any
    // later call sees null at the guard while this call can still reach the activity's fields.
    LogisticsOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the layout's views once the
    // bindings are released.
    target.tvCancelOrder = null;
    target.toolBar = null;
    target.ivLogisticsCompanyPic = null;
    target.tvLogisticsCompanyName = null;
    target.ratingStar = null;
    target.tvAuthorization = null;
    target.tvRecommend = null;
    target.tvCompanyAddress = null;
    target.tvDistance = null;
    target.ivCallPhone = null;
    target.tvStartAddressContact = null;
    target.tvStartAddress = null;
    target.tvEndAddressContact = null;
    target.tvEndAddress = null;
  }
}
