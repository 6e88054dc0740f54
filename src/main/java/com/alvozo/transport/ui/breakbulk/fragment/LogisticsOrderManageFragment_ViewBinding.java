/*
 * Fills the fragment's two view fields from its inflated layout and sets them back to null on
 * unbind.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

public class LogisticsOrderManageFragment_ViewBinding implements Unbinder {
  private LogisticsOrderManageFragment target;

  @UiThread
  public LogisticsOrderManageFragment_ViewBinding(LogisticsOrderManageFragment target,
      View source) {
    this.target = target;

    // Both views are required. A missing id or a view of another type makes the lookup throw, and
    // the message names the field.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsOrderManageFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrders = null;
    target.swipeRefreshLayout = null;
  }
}
