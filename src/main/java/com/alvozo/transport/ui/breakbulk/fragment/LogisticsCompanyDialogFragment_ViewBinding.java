/*
 * Butter Knife binding for LogisticsCompanyDialogFragment. The constructor finds recycler_view and
 * view_top in the content view, stores them in the fragment's fields, and sends view_top clicks to
 * onViewClicked. The click listener is Butter Knife's debouncing one, which suppresses rapid
 * repeat taps. unbind clears the fields and removes the listener. It works only once, because a
 * second call finds target null and throws.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;

public class LogisticsCompanyDialogFragment_ViewBinding implements Unbinder {
    private LogisticsCompanyDialogFragment target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View clickView;

    @UiThread
    public LogisticsCompanyDialogFragment_ViewBinding(LogisticsCompanyDialogFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View clickView = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
        target.viewTop = clickView;
        this.clickView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsCompanyDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewTop = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
