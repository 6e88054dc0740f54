/*
 * Connects ManageOrderActivity's annotated fields to views in its inflated layout and sends taps
 * on the order-type label to onViewClicked. The constructor looks each id up, casts the view to
 * the field's type and keeps the clickable view so unbind can detach its listener. unbind clears
 * the fields and that listener; target is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.alvozo.transport.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class ManageOrderActivity_ViewBinding implements Unbinder {
    private ManageOrderActivity target;

    /**
     * Kept apart from tvOrderType because unbind nulls the activity field before removing the
     * listener through this reference.
     */
    private View tvOrderTypeView;

    @UiThread
    public ManageOrderActivity_ViewBinding(final ManageOrderActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType' and method 'onViewClicked'");
        target.tvOrderType = Utils.castView(view, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        tvOrderTypeView = view;
        // DebouncingOnClickListener ignores a tap that follows another before the first is
        // handled, so a double tap does not open two menus.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Field name and id differ here: the view with id indicatorFixed goes into indicator.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicatorFixed, "field 'indicator'", com.shizhefei.view.indicator.Indicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.tvOrderType = null;
        target.viewPager = null;
        target.indicator = null;

        tvOrderTypeView.setOnClickListener(null);
        tvOrderTypeView = null;
    }
}
