/*
 * Connects RechargeDetailActivity's toolbar and five text fields to the views with matching ids
 * under the source view, and clears them on unbind. Each lookup is required and typed, so the
 * detail layout must contain every one of these ids with a compatible view class, or binding
 * fails.
 */
package com.alvozo.transport.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class RechargeDetailActivity_ViewBinding implements Unbinder {
    private RechargeDetailActivity target;

    @UiThread
    public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target, View source) {
        // The target reference is kept so that unbind can null the same activity's fields later.
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTradNo = Utils.findRequiredViewAsType(source, R.id.tv_trad_no, "field 'tvTradNo'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeDetailActivity target = this.target;
        // Unbinding can happen once; after target is nulled, a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its views.
        target.toolBar = null;
        target.tvAmount = null;
        target.tvTradNo = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvDes = null;
    }
}
