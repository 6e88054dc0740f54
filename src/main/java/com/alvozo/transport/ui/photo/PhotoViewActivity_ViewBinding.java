/*
 * Looks up the toolbar and the pager in the given root view and stores them in the activity's
 * fields; unbind clears them again. A missing view makes the lookup throw, and a second unbind
 * throws IllegalStateException.
 */
package com.alvozo.transport.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.HackyViewPager;
import com.alvozo.transport.view.ToolBarView;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what the null check above tests on
    // any later call.
    this.target = null;

    target.toolBar = null;
    target.viewPager = null;
  }
}
