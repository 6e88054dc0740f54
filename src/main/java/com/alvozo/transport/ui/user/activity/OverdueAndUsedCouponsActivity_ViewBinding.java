/*
 * Connects the toolbar, pager and tab indicator fields of OverdueAndUsedCouponsActivity to the
 * views with matching ids, and nulls them on unbind. Each lookup is required and typed, so a
 * missing or mismatched id makes binding fail.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class OverdueAndUsedCouponsActivity_ViewBinding implements Unbinder {
    private OverdueAndUsedCouponsActivity target;

    @UiThread
    public OverdueAndUsedCouponsActivity_ViewBinding(OverdueAndUsedCouponsActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.tabIndicator, "field 'indicator'", FixedIndicatorView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OverdueAndUsedCouponsActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its views.
        target.toolBar = null;
        target.viewPager = null;
        target.indicator = null;
    }
}
