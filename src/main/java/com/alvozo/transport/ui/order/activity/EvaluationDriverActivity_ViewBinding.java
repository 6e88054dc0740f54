/*
 * Binds an EvaluationDriverActivity to its inflated layout: the constructor finds each required
 * view under source, assigns the activity's twelve view fields, and routes taps on the evaluation
 * button to onViewClicked through a debouncing listener. unbind reverses this, clearing the fields
 * and the listener, and throws if called a second time.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.idlestar.ratingstar.RatingStarView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationDriverActivity_ViewBinding implements Unbinder {
  private EvaluationDriverActivity target;

  /**
   * Kept so unbind can detach the click listener after target has been cleared and its
   * btnEvaluation field set to null.
   */
  private View btnEvaluationView;

  @UiThread
  public EvaluationDriverActivity_ViewBinding(final EvaluationDriverActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tvCarInfo, "field 'tvCarInfo'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    // Two rating views: ratingBar displays the driver's existing score set by fillOrderDetail,
    // while ratingBarGrade holds the user's rating that onViewClicked submits.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingStarView.class);
    target.ratingBarGrade = Utils.findRequiredViewAsType(source, R.id.ratingBarGrade, "field 'ratingBarGrade'", MaterialRatingBar.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rvTag, "field 'rvTag'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // Looked up once as a plain View so the same instance serves the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btnEvaluation, "field 'btnEvaluation' and method 'onViewClicked'");
    target.btnEvaluation = Utils.castView(view, R.id.btnEvaluation, "field 'btnEvaluation'", Button.class);
    btnEvaluationView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps does not trigger
    // several submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationDriverActivity target = this.target;
    // this.target is cleared before the fields so a repeated unbind reaches this check and fails
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.swipeRefreshLayout = null;
    target.tvCarNumber = null;
    target.tvCarInfo = null;
    target.ivCar = null;
    target.ivUser = null;
    target.tvDriverName = null;
    target.ratingBar = null;
    target.ratingBarGrade = null;
    target.rvTag = null;
    target.etContent = null;
    target.btnEvaluation = null;

    btnEvaluationView.setOnClickListener(null);
    btnEvaluationView = null;
  }
}
