/*
 * Binds the favorite-driver screen's views into the activity's fields and wires the add-driver
 * button, then undoes both in unbind. The constructor runs on the UI thread against an inflated
 * layout, and every lookup is required, so it fails if any id is missing. The add-button view is
 * kept in its own field so unbind can detach its listener after the target reference is dropped.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class FavoriteDriverActivity_ViewBinding implements Unbinder {
  private FavoriteDriverActivity target;

  private View addDriverView;

  @UiThread
  public FavoriteDriverActivity_ViewBinding(final FavoriteDriverActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.btnAddDriver, "field 'btnAddDriver' and method 'addDriverClick'");
    target.btnAddDriver = Utils.castView(view, R.id.btnAddDriver, "field 'btnAddDriver'", Button.class);
    addDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDriverClick();
      }
    });
    target.rvFavoriteDriver = Utils.findRequiredViewAsType(source, R.id.rvFavoriteDriver, "field 'rvFavoriteDriver'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteDriverActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.swipeRefreshLayout = null;
    target.btnAddDriver = null;
    target.rvFavoriteDriver = null;

    // Removing the listener drops the anonymous instance, which holds the activity it was built
    // with.
    addDriverView.setOnClickListener(null);
    addDriverView = null;
  }
}
