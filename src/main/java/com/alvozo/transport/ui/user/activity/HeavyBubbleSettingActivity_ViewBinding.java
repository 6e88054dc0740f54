/*
 * Connects the heavy-bubble settings activity to its layout: twelve views are looked up by id into
 * the activity's fields, and both the submit text and the more-tiers text forward clicks to
 * onViewClicked, which tells them apart by view id. Every lookup is required, so a layout lacking
 * any of these ids fails at construction. unbind reverses the work once, clearing fields and
 * listeners.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class HeavyBubbleSettingActivity_ViewBinding implements Unbinder {
  private HeavyBubbleSettingActivity target;

  /**
   * The activity has no field for this view; it is kept only so unbind can remove its listener.
   */
  private View heavyMoreView;

  private View submitHeavyView;

  @UiThread
  public HeavyBubbleSettingActivity_ViewBinding(final HeavyBubbleSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_heavyhubble, "field 'toolbar'", ToolBarView.class);
    target.tvHeavyLower1 = Utils.findRequiredViewAsType(source, R.id.tv_heavy_lower1, "field 'tvHeavyLower1'", TextView.class);
    target.etHeavyUpper1 = Utils.findRequiredViewAsType(source, R.id.et_heavy_upper1, "field 'etHeavyUpper1'", EditText.class);
    target.etHeavyLower2 = Utils.findRequiredViewAsType(source, R.id.et_heavy_lower2, "field 'etHeavyLower2'", EditText.class);
    target.etHeavyUpper2 = Utils.findRequiredViewAsType(source, R.id.et_heavy_upper2, "field 'etHeavyUpper2'", EditText.class);
    target.etHeavyLower3 = Utils.findRequiredViewAsType(source, R.id.et_heavy_lower3, "field 'etHeavyLower3'", EditText.class);
    target.etHeavyUpper3 = Utils.findRequiredViewAsType(source, R.id.et_heavy_upper3, "field 'etHeavyUpper3'", EditText.class);
    target.etHeavyLower4 = Utils.findRequiredViewAsType(source, R.id.et_heavy_lower4, "field 'etHeavyLower4'", EditText.class);
    target.llHeavyMore = Utils.findRequiredViewAsType(source, R.id.ll_heavy_more, "field 'llHeavyMore'", LinearLayout.class);
    target.etHeavyDemarcation = Utils.findRequiredViewAsType(source, R.id.et_heavy_demarcation, "field 'etHeavyDemarcation'", EditText.class);
    target.clHeavy = Utils.findRequiredViewAsType(source, R.id.cl_heavy, "field 'clHeavy'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_heavy, "field 'tvSubmitHeavy' and method 'onViewClicked'");
    target.tvSubmitHeavy = Utils.castView(view, R.id.tv_submit_heavy, "field 'tvSubmitHeavy'", TextView.class);
    submitHeavyView = view;
    // The debouncing base ignores clicks that arrive before a re-enable task it posts to the view
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound here, so the description names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_heavy_more, "method 'onViewClicked'");
    heavyMoreView = view;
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
    HeavyBubbleSettingActivity target = this.target;
    // Calling unbind twice fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHeavyLower1 = null;
    target.etHeavyUpper1 = null;
    target.etHeavyLower2 = null;
    target.etHeavyUpper2 = null;
    target.etHeavyLower3 = null;
    target.etHeavyUpper3 = null;
    target.etHeavyLower4 = null;
    target.llHeavyMore = null;
    target.etHeavyDemarcation = null;
    target.clHeavy = null;
    target.tvSubmitHeavy = null;

    // Clearing the listeners drops the anonymous instances that captured the activity.
    submitHeavyView.setOnClickListener(null);
    submitHeavyView = null;
    heavyMoreView.setOnClickListener(null);
    heavyMoreView = null;
  }
}
