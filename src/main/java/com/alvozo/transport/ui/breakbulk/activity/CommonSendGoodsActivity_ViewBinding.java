/*
 * Connects a CommonSendGoodsActivity to its inflated layout. The constructor finds five required
 * views under the source view and stores them in the activity's fields. Clicks on the manage text
 * and on the add-goods button both go to the activity's single onViewClicked handler. Those two
 * views are also kept here so that unbind can detach their listeners later. unbind clears
 * everything and works once per binding; a second call throws.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class CommonSendGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private CommonSendGoodsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; btnAddGoodsView is held for
   * the same reason.
   */
  private View tvManageView;

  private View btnAddGoodsView;

  @UiThread
  public CommonSendGoodsActivity_ViewBinding(final CommonSendGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing, so a
    // layout without tv_manage fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    // Both listeners pass the tapped view, so onViewClicked has to tell tv_manage and
    // btn_add_goods apart by that argument. The debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_goods, "field 'btnAddGoods' and method 'onViewClicked'");
    target.btnAddGoods = Utils.castView(view, R.id.btn_add_goods, "field 'btnAddGoods'", Button.class);
    btnAddGoodsView = view;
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
    CommonSendGoodsActivity target = this.target;
    // The target is copied to a local so the field can be nulled before the activity's fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.toolBar = null;
    target.rvGoods = null;
    target.swipeRefreshLayout = null;
    target.btnAddGoods = null;

    tvManageView.setOnClickListener(null);
    tvManageView = null;
    btnAddGoodsView.setOnClickListener(null);
    btnAddGoodsView = null;
  }
}
