/*
 * Binds the tv_server_number view to FrozenAccountFragment.tvServerNumber and sends taps on it,
 * with debouncing, to onViewClicked(). unbind() clears the field and removes the listener, and it
 * throws if it is called a second time.
 */
package com.alvozo.transport.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

/** @noinspection all*/
public class FrozenAccountFragment_ViewBinding implements Unbinder {
  private FrozenAccountFragment target;

  /**
   * Kept separately so unbind() can still remove the listener after the fragment's field has been
   * nulled.
   */
  private View viewTvServerNumber;

  @UiThread
  public FrozenAccountFragment_ViewBinding(final FrozenAccountFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_server_number, "field 'tvServerNumber' and method 'onViewClicked'");
    target.tvServerNumber = Utils.castView(view, R.id.tv_server_number, "field 'tvServerNumber'", TextView.class);
    viewTvServerNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FrozenAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() fails at the null check instead of
    // dereferencing views that were already released.
    this.target = null;

    target.tvServerNumber = null;

    viewTvServerNumber.setOnClickListener(null);
    viewTvServerNumber = null;
  }
}
