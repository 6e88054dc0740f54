/*
 * Connects GoodsHallFragment's seven view fields to the views with matching ids in an inflated
 * layout, and unbind later clears them. The constructor looks up each id in source and casts it to
 * the field's type; ButterKnife's findRequiredViewAsType throws if the view is missing or of
 * another type. unbind may run only once per binding.
 */
package com.alvozo.transport.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

public class GoodsHallFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment's fields; it is set to null there to mark the binding as
   * used.
   */
  private GoodsHallFragment target;

  @UiThread
  public GoodsHallFragment_ViewBinding(GoodsHallFragment target, View source) {
    this.target = target;

    // The description string names the field and appears in the exception thrown when the id is
    // missing from the layout.
    target.rbtnGoodshallCity = Utils.findRequiredViewAsType(source, R.id.rbtn_goodshall_city, "field 'rbtnGoodshallCity'", RadioButton.class);
    target.rbntGoodshallState = Utils.findRequiredViewAsType(source, R.id.rbnt_goodshall_state, "field 'rbntGoodshallState'", RadioButton.class);
    target.rbtnGoodshallNew = Utils.findRequiredViewAsType(source, R.id.rbtn_goodshall_new, "field 'rbtnGoodshallNew'", RadioButton.class);
    target.rbtnGoodshallRecord = Utils.findRequiredViewAsType(source, R.id.rbtn_goodshall_record, "field 'rbtnGoodshallRecord'", RadioButton.class);
    target.rgGoodshall = Utils.findRequiredViewAsType(source, R.id.rg_goodshall, "field 'rgGoodshall'", RadioGroup.class);
    target.recyclerGoodshall = Utils.findRequiredViewAsType(source, R.id.recycler_goodshall, "field 'recyclerGoodshall'", RecyclerView.class);
    target.swipeGoodshall = Utils.findRequiredViewAsType(source, R.id.swipe_goodshall, "field 'swipeGoodshall'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHallFragment target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtnGoodshallCity = null;
    target.rbntGoodshallState = null;
    target.rbtnGoodshallNew = null;
    target.rbtnGoodshallRecord = null;
    target.rgGoodshall = null;
    target.recyclerGoodshall = null;
    target.swipeGoodshall = null;
  }
}
