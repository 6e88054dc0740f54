/*
 * Binds GoodsManageActivity's tool bar, view pager and indicator from the source view by id, and
 * fails if any of them is missing or has the wrong type. unbind nulls those fields once and throws
 * if it is called again.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.shizhefei.view.indicator.Indicator;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  private GoodsManageActivity target;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The indicator field is bound to the indicatorFixed id, not to an id named after the field.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicatorFixed, "field 'indicator'", Indicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
