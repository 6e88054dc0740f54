/*
 * Connects GoodsClaimActivity's annotated fields to views under a given root and routes clicks on
 * the sample area and the submit button to onViewClicked; unbind reverses all of it.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class GoodsClaimActivity_ViewBinding implements Unbinder {
  private GoodsClaimActivity target;

  /**
   * Kept so unbind can detach the click listeners from these views.
   */
  private View linSampleView;

  private View btnNextView;

  @UiThread
  public GoodsClaimActivity_ViewBinding(final GoodsClaimActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.rvGoodsClaimType = Utils.findRequiredViewAsType(source, R.id.rv_goods_claim_type, "field 'rvGoodsClaimType'", RecyclerView.class);
    target.rvGoodsPicture = Utils.findRequiredViewAsType(source, R.id.rv_goods_picture, "field 'rvGoodsPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_sample, "field 'linSample' and method 'onViewClicked'");
    target.linSample = Utils.castView(view, R.id.lin_sample, "field 'linSample'", LinearLayout.class);
    linSampleView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClaimActivity target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rvGoodsClaimType = null;
    target.rvGoodsPicture = null;
    target.linSample = null;
    target.btnNext = null;
    target.etRemark = null;

    // Removing the listeners drops the references from the views back to the activity.
    linSampleView.setOnClickListener(null);
    linSampleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
