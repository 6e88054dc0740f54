/*
 * Connects SubscribeGoodsFragment to its inflated layout for ButterKnife. The constructor finds
 * each required view in source by id, casts it and stores it in the fragment's fields, then routes
 * publish-button clicks through a DebouncingOnClickListener to onViewClicked. unbind reverses this
 * by clearing the fields and the click listener, and it can run only once.
 */
package com.alvozo.transport.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SubscribeGoodsFragment_ViewBinding implements Unbinder {
    private SubscribeGoodsFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field has been cleared.
     */
    private View publishLineView;

    @UiThread
    public SubscribeGoodsFragment_ViewBinding(final SubscribeGoodsFragment target, View source) {
        this.target = target;

        View view;
        target.ivNoticeStatus = Utils.findRequiredViewAsType(source, R.id.iv_notice_status, "field \'ivNoticeStatus\'", ImageView.class);
        target.tvNoticeStatus = Utils.findRequiredViewAsType(source, R.id.tv_notice_status, "field \'tvNoticeStatus\'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field \'switchButton\'", SwitchButton.class);
        target.tvRouteNum = Utils.findRequiredViewAsType(source, R.id.tv_route_num, "field \'tvRouteNum\'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", SwipeMenuRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field \'swipeRefreshLayout\'", SwipeRefreshLayout.class);
        // Fetched as a plain View first because the same view gets both the typed field cast and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btn_publish_logistics_line, "field \'btnPublishLogisticsLine\' and method \'onViewClicked\'");
        target.btnPublishLogisticsLine = Utils.castView(view, R.id.btn_publish_logistics_line, "field \'btnPublishLogisticsLine\'", Button.class);
        publishLineView = view;
        // The debouncing listener filters out repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeGoodsFragment target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNoticeStatus = null;
        target.tvNoticeStatus = null;
        target.switchButton = null;
        target.tvRouteNum = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.btnPublishLogisticsLine = null;

        // Detached before the reference is dropped so the button no longer calls back into the
        // fragment.
        publishLineView.setOnClickListener(null);
        publishLineView = null;
    }
}
