/*
 * Binds the four view fields of LogisticsCompanyListActivity and routes clicks on
 * tv_only_publish_info to onViewClicked through a debouncing listener. The constructor sets the
 * fields, and unbind nulls them and detaches that listener, at most once.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class LogisticsCompanyListActivity_ViewBinding implements Unbinder {
	private LogisticsCompanyListActivity target;

	/**
	 * Kept so unbind can remove the click listener after target.tvOnlyPublishInfo is nulled.
	 */
	private View onlyPublishInfoView;

	@UiThread
	public LogisticsCompanyListActivity_ViewBinding(final LogisticsCompanyListActivity target, View source) {
		this.target = target;

		View view;
		// A missing id fails here with this description in the message.
		view = Utils.findRequiredView(source, R.id.tv_only_publish_info, "field 'tvOnlyPublishInfo' and method 'onViewClicked'");
		target.tvOnlyPublishInfo = Utils.castView(view, R.id.tv_only_publish_info, "field 'tvOnlyPublishInfo'", TextView.class);
		onlyPublishInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

    @Override
    @CallSuper
	public void unbind() {
		LogisticsCompanyListActivity target = this.target;
		// A second unbind call throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

        target.tvOnlyPublishInfo = null;
        target.toolBar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

		// Detaching the listener drops its reference to the activity.
		onlyPublishInfoView.setOnClickListener(null);
		onlyPublishInfoView = null;
    }
}
