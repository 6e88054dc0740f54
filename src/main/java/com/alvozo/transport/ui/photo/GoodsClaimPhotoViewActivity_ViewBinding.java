/*
 * Wires up the photo activity's views. It looks up the toolbar, the delete icon and the pager in
 * the given root view and stores them in the activity's fields. Clicks on the delete icon go to
 * onViewClicked through a debouncing listener. unbind may run only once; it clears those fields
 * and the click listener.
 */
package com.alvozo.transport.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.HackyViewPager;
import com.alvozo.transport.view.ToolBarView;

public class GoodsClaimPhotoViewActivity_ViewBinding implements Unbinder {
  private GoodsClaimPhotoViewActivity target;

  private View deleteView;

  @UiThread
  public GoodsClaimPhotoViewActivity_ViewBinding(final GoodsClaimPhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
    // The delete icon is both a field and a click target, so its raw view is also kept in
    // deleteView, where unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClaimPhotoViewActivity target = this.target;
    // Nulling target below marks the binding as cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivDelete = null;
    target.viewPager = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
