/*
 * Butter Knife binding for CommonUsedRoutesActivity. The constructor looks up each required view
 * in source, casts it into the activity's fields, and wires the manage and add-route views to
 * onViewClicked through debouncing click listeners. unbind undoes this by nulling the fields and
 * removing the listeners, and it may run only once per binding.
 */
package com.alvozo.transport.ui.routes.activity;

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

public class CommonUsedRoutesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. Null marks the binding as already released.
   */
  private CommonUsedRoutesActivity target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View tvManageView;

  private View btnAddRouteView;

  @UiThread
  public CommonUsedRoutesActivity_ViewBinding(CommonUsedRoutesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // posting, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.rvRoutes = Utils.findRequiredViewAsType(source, R.id.rv_routes, "field 'rvRoutes'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_route, "field 'btnAddRoute' and method 'onViewClicked'");
    target.btnAddRoute = Utils.castView(view, R.id.btn_add_route, "field 'btnAddRoute'", Button.class);
    btnAddRouteView = view;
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
    CommonUsedRoutesActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.toolBar = null;
    target.rvRoutes = null;
    target.swipeRefreshLayout = null;
    target.btnAddRoute = null;

    // Removing the listeners stops these views from holding on to the activity after unbinding.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    btnAddRouteView.setOnClickListener(null);
    btnAddRouteView = null;
  }
}
