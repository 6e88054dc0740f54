/*
 * Connects MainActivity's fields to the views of its layout. The constructor looks up each view by
 * id and gives the user view and the info and active icons a debouncing listener that forwards
 * taps to onViewClicked. unbind undoes this once: it nulls the activity's fields, then removes the
 * three listeners through this binding's own references.
 */
package com.alvozo.transport.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.NoScrollViewPager;
import com.shizhefei.view.indicator.Indicator;

/**
 * Binds the views of MainActivity's layout to its fields and sends the top icons' clicks to
 * target.onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, after which null marks the binding as used up.
     */
    private MainActivity target;

    /**
     * Kept only so unbind can remove the listeners after the activity's own fields are nulled.
     */
    private View viewUserView;
    private View ivInfoView;
    private View ivActiveView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the named class, so the
        // layout must contain all these ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_tab, "field 'indicator'", Indicator.class);
        view = Utils.findRequiredView(source, R.id.view_user, "field 'viewUser' and method 'onViewClicked'");
        // viewUser is typed View, so no cast is needed, unlike the two icons below.
        target.viewUser = view;
        viewUserView = view;
        // Debouncing ignores a tap on any debounced view that comes before the main thread has
        // handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.flLeftMenu = Utils.findRequiredViewAsType(source, R.id.fl_left_menu, "field 'flLeftMenu'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
        target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        ivInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_active, "field 'ivActive' and method 'onViewClicked'");
        target.ivActive = Utils.castView(view, R.id.iv_active, "field 'ivActive'", ImageView.class);
        ivActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws instead of reaching the listener removal below, where the
        // references would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.viewUser = null;
        target.drawerLayout = null;
        target.flLeftMenu = null;
        target.ivInfo = null;
        target.ivActive = null;

        // The listeners capture target, so removing them stops these views from keeping the
        // activity reachable.
        viewUserView.setOnClickListener(null);
        viewUserView = null;
        ivInfoView.setOnClickListener(null);
        ivInfoView = null;
        ivActiveView.setOnClickListener(null);
        ivActiveView = null;
    }
}
