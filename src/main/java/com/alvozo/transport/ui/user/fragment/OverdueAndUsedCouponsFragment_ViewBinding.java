/*
 * Binds recycler_view and swipeRefreshLayout to the two fields of OverdueAndUsedCouponsFragment.
 * With no click handlers, unbind() only nulls those fields. Both views are required, so a layout
 * that lacks either one fails in the constructor.
 */
package com.alvozo.transport.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

/** @noinspection all*/
public class OverdueAndUsedCouponsFragment_ViewBinding implements Unbinder {
  private OverdueAndUsedCouponsFragment target;

  @UiThread
  public OverdueAndUsedCouponsFragment_ViewBinding(OverdueAndUsedCouponsFragment target,
      View source) {
    this.target = target;

    target.rvDiscountCoupons = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvDiscountCoupons'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueAndUsedCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind() throws IllegalStateException instead of
    // running again.
    this.target = null;

    target.rvDiscountCoupons = null;
    target.swipeRefreshLayout = null;
  }
}
