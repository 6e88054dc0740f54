/*
 * Binds every field of ReleaseLineActivity and hooks the start, end, price, type and submit rows
 * to onViewClicked through debouncing listeners. unbind clears the fields and listeners again.
 * Binding writes the activity's package-visible fields directly, and each lookup is required, so a
 * layout lacking one of the ids fails at bind time.
 */
package com.alvozo.transport.ui.logistics.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class ReleaseLineActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and uses its absence to detect a repeated call.
   */
  private ReleaseLineActivity target;

  /**
   * One saved reference per clickable row, so unbind can remove its listener after the target's
   * own fields are nulled.
   */
  private View viewReleaseStart;

  private View viewReleaseEnd;

  private View viewReleasePrice;

  private View viewReleaseType;

  private View viewReleaseSubmit;

  @UiThread
  public ReleaseLineActivity_ViewBinding(final ReleaseLineActivity target, View source) {
    this.target = target;

    // view is reused for each clickable row: it is found once, cast into the target field and
    // saved for unbind.
    View view;
    target.toolbarReleaseline = Utils.findRequiredViewAsType(source, R.id.toolbar_releaseline, "field 'toolbarReleaseline'", ToolBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_release_start, "field 'tvReleaseStart' and method 'onViewClicked'");
    target.tvReleaseStart = Utils.castView(view, R.id.tv_release_start, "field 'tvReleaseStart'", TextView.class);
    viewReleaseStart = view;
    // Every row uses the same pattern and calls the single onViewClicked, which tells rows apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_end, "field 'tvReleaseEnd' and method 'onViewClicked'");
    target.tvReleaseEnd = Utils.castView(view, R.id.tv_release_end, "field 'tvReleaseEnd'", TextView.class);
    viewReleaseEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_price, "field 'tvReleasePrice' and method 'onViewClicked'");
    target.tvReleasePrice = Utils.castView(view, R.id.tv_release_price, "field 'tvReleasePrice'", TextView.class);
    viewReleasePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The inputs and the day label are bound without a listener, so taps on them never reach
    // onViewClicked.
    target.etReleaseLowerprice = Utils.findRequiredViewAsType(source, R.id.et_release_lowerprice, "field 'etReleaseLowerprice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_release_type, "field 'tvReleaseType' and method 'onViewClicked'");
    target.tvReleaseType = Utils.castView(view, R.id.tv_release_type, "field 'tvReleaseType'", TextView.class);
    viewReleaseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etReleaseHour = Utils.findRequiredViewAsType(source, R.id.et_release_hour, "field 'etReleaseHour'", EditText.class);
    target.tvReleaseDay = Utils.findRequiredViewAsType(source, R.id.tv_release_day, "field 'tvReleaseDay'", TextView.class);
    target.etReleaseCount = Utils.findRequiredViewAsType(source, R.id.et_release_count, "field 'etReleaseCount'", EditText.class);
    target.etReleaseRemark = Utils.findRequiredViewAsType(source, R.id.et_release_remark, "field 'etReleaseRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_release_submit, "field 'tvReleaseSubmit' and method 'onViewClicked'");
    target.tvReleaseSubmit = Utils.castView(view, R.id.tv_release_submit, "field 'tvReleaseSubmit'", TextView.class);
    viewReleaseSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once; the CallSuper annotation asks any subclass override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseLineActivity target = this.target;
    // Fails fast on a second unbind rather than dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first, so the activity holds no bound views after unbinding.
    target.toolbarReleaseline = null;
    target.tvReleaseStart = null;
    target.tvReleaseEnd = null;
    target.tvReleasePrice = null;
    target.etReleaseLowerprice = null;
    target.tvReleaseType = null;
    target.etReleaseHour = null;
    target.tvReleaseDay = null;
    target.etReleaseCount = null;
    target.etReleaseRemark = null;
    target.tvReleaseSubmit = null;

    // Listeners are detached through the saved references, since the matching target fields are
    // already null.
    viewReleaseStart.setOnClickListener(null);
    viewReleaseStart = null;
    viewReleaseEnd.setOnClickListener(null);
    viewReleaseEnd = null;
    viewReleasePrice.setOnClickListener(null);
    viewReleasePrice = null;
    viewReleaseType.setOnClickListener(null);
    viewReleaseType = null;
    viewReleaseSubmit.setOnClickListener(null);
    viewReleaseSubmit = null;
  }
}
