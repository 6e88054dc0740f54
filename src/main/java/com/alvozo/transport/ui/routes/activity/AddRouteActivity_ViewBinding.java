/*
 * Connects AddRouteActivity's fields to views found in the given root view. Clicks on the reset
 * text and the submit button both go to the activity's onViewClicked, which tells them apart by
 * view id. The two clickable views are kept here as well, so unbind can detach their listeners.
 * unbind clears every bound field, may run only once and throws on a second call.
 */
package com.alvozo.transport.ui.routes.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class AddRouteActivity_ViewBinding implements Unbinder {
  private AddRouteActivity target;

  private View resetView;
  private View confirmView;

  @UiThread
  public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    resetView = view;
    // DebouncingOnClickListener drops a click that comes straight after another, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no listener, so the binding keeps no extra reference to them.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.etRouteName = Utils.findRequiredViewAsType(source, R.id.et_route_name, "field 'etRouteName'", EditText.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_route, "field 'btnAddRoute' and method 'onViewClicked'");
    target.btnAddRoute = Utils.castView(view, R.id.btn_add_route, "field 'btnAddRoute'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReset = null;
    target.toolBar = null;
    target.etRouteName = null;
    target.rvRoute = null;
    target.btnAddRoute = null;

    // The stored clickable views are the only way to reach the listeners, so they are detached
    // before those references are dropped.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
