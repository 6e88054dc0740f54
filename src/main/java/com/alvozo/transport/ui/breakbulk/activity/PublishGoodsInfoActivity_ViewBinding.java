/*
 * Wires the views of PublishGoodsInfoActivity's layout into the activity's fields and routes their
 * clicks back to it. The constructor looks up each view by id in source and assigns it to the
 * matching field on target. Five of those views also get a click listener that forwards to
 * target.onViewClicked: the confirm button and the loading-time and extra-service text and rows.
 * unbind reverses this once, clearing the fields and detaching the listeners.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;
import com.suke.widget.SwitchButton;

/**
 * Implements Unbinder so the owner can drop every view reference with one unbind call; the target
 * field doubles as the bound flag.
 */
public class PublishGoodsInfoActivity_ViewBinding implements Unbinder {
    private PublishGoodsInfoActivity target;

    /**
     * Clickable views are kept here as well as on target, so unbind can still remove their
     * listeners after the activity's fields are nulled.
     */
    private View viewBtnConfirm;
    private View viewTvLoadingTime;
    private View viewClLoadingTime;
    private View viewTvExtraService;
    private View viewClExtraService;

    @UiThread
    public PublishGoodsInfoActivity_ViewBinding(final PublishGoodsInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout edit that drops any of these ids fails at bind time rather than later.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rvRoute, "field 'rvRoute'", RecyclerView.class);
        // The description names both the field and the method, so a missing-view error points at
        // both bindings.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by v's id.
                target.onViewClicked(v);
            }
        });
        target.rgGoodsType = Utils.findRequiredViewAsType(source, R.id.rg_goods_type, "field 'rgGoodsType'", RadioGroup.class);
        target.rbLongGoods = Utils.findRequiredViewAsType(source, R.id.rb_long_goods, "field 'rbLongGoods'", RadioButton.class);
        target.rbOnceGoods = Utils.findRequiredViewAsType(source, R.id.rb_once_goods, "field 'rbOnceGoods'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_loading_time, "field 'tvLoadingTime' and method 'onViewClicked'");
        target.tvLoadingTime = Utils.castView(view, R.id.tv_loading_time, "field 'tvLoadingTime'", TextView.class);
        viewTvLoadingTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_loading_time, "field 'clLoadingTime' and method 'onViewClicked'");
        target.clLoadingTime = Utils.castView(view, R.id.cl_loading_time, "field 'clLoadingTime'", ConstraintLayout.class);
        viewClLoadingTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sbGoHomeLoading = Utils.findRequiredViewAsType(source, R.id.sb_go_home_loading, "field 'sbGoHomeLoading'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_extra_service, "field 'tvExtraService' and method 'onViewClicked'");
        target.tvExtraService = Utils.castView(view, R.id.tv_extra_service, "field 'tvExtraService'", TextView.class);
        viewTvExtraService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_extra_service, "field 'clExtraService' and method 'onViewClicked'");
        target.clExtraService = Utils.castView(view, R.id.cl_extra_service, "field 'clExtraService'", ConstraintLayout.class);
        viewClExtraService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishGoodsInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        target.toolBar = null;
        target.rvRoute = null;
        target.btnConfirm = null;
        target.rgGoodsType = null;
        target.rbLongGoods = null;
        target.rbOnceGoods = null;
        target.tvLoadingTime = null;
        target.clLoadingTime = null;
        target.sbGoHomeLoading = null;
        target.tvExtraService = null;
        target.clExtraService = null;
        target.etPrice = null;

        // Listeners are detached through the kept view fields because the activity's own fields
        // were nulled above.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewTvLoadingTime.setOnClickListener(null);
        viewTvLoadingTime = null;
        viewClLoadingTime.setOnClickListener(null);
        viewClLoadingTime = null;
        viewTvExtraService.setOnClickListener(null);
        viewTvExtraService = null;
        viewClExtraService.setOnClickListener(null);
        viewClExtraService = null;
    }
}
