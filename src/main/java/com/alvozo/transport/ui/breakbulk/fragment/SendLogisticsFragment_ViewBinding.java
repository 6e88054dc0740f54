/*
 * Wires SendLogisticsFragment to its inflated layout. The constructor finds every view by id,
 * stores it in the fragment's field, and gives five of them a debouncing listener that forwards to
 * onViewClicked. unbind reverses this and may run only once per binding. It nulls the fragment's
 * fields, then removes the five listeners through this object's own copies of those views, because
 * the fragment's copies are gone by then.
 */
package com.alvozo.transport.ui.breakbulk.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.VpSwipeRefreshLayout;

/**
 * Binds the views of SendLogisticsFragment and routes its five clickable views to onViewClicked.
 */
public class SendLogisticsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
     */
    private SendLogisticsFragment target;
    /**
     * The five view fields exist only so unbind can remove the click listeners after the
     * fragment's own fields have been nulled.
     */
    private View viewTvLogisticsCompany;
    private View viewTvCommonGoods;
    private View viewTvCommit;
    private View viewBtnDiscountMore;
    private View viewBtnCommit;

    /**
     * A missing id, or a view of the wrong class, makes the lookup throw with the quoted field
     * description, so the layout and these ids have to stay in step.
     */
    @UiThread
    public SendLogisticsFragment_ViewBinding(final SendLogisticsFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
        target.etGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'etGoodsWeight'", EditText.class);
        target.etGoodsVolume = Utils.findRequiredViewAsType(source, R.id.et_goods_volume, "field 'etGoodsVolume'", EditText.class);
        target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
        // The untyped view feeds the listener and the kept field, and the cast copy goes into the
        // fragment's typed field.
        view = Utils.findRequiredView(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany' and method 'onViewClicked'");
        target.tvLogisticsCompany = Utils.castView(view, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        viewTvLogisticsCompany = view;
        // The debouncing listener ignores a tap on any debounced view that arrives before the main
        // thread has handled the previous one. The fragment tells the five views apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common_goods, "field 'tvCommonGoods' and method 'onViewClicked'");
        target.tvCommonGoods = Utils.castView(view, R.id.tv_common_goods, "field 'tvCommonGoods'", TextView.class);
        viewTvCommonGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener and need no kept copy.
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_discount_more, "field 'btnDiscountMore' and method 'onViewClicked'");
        target.btnDiscountMore = Utils.castView(view, R.id.btn_discount_more, "field 'btnDiscountMore'", Button.class);
        viewBtnDiscountMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Constraint-layout groups switch the visibility of the views they reference, letting the
        // fragment show or hide each set as one.
        target.groupNoCompany = Utils.findRequiredViewAsType(source, R.id.group_no_company, "field 'groupNoCompany'", Group.class);
        target.groupHasCompany = Utils.findRequiredViewAsType(source, R.id.group_has_company, "field 'groupHasCompany'", Group.class);
        target.linTips = Utils.findRequiredViewAsType(source, R.id.lin_tips, "field 'linTips'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendLogisticsFragment target = this.target;
        // A second unbind throws here instead of reaching the listener removal below, where the
        // kept fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rvRoute = null;
        target.etGoodsWeight = null;
        target.etGoodsVolume = null;
        target.etGoodsNum = null;
        target.tvLogisticsCompany = null;
        target.tvCommonGoods = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvCommit = null;
        target.btnDiscountMore = null;
        target.btnCommit = null;
        target.groupNoCompany = null;
        target.groupHasCompany = null;
        target.linTips = null;

        // The anonymous listeners capture target, so leaving them attached would keep the fragment
        // reachable from these views.
        viewTvLogisticsCompany.setOnClickListener(null);
        viewTvLogisticsCompany = null;
        viewTvCommonGoods.setOnClickListener(null);
        viewTvCommonGoods = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewBtnDiscountMore.setOnClickListener(null);
        viewBtnDiscountMore = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
