/*
 * Connects the fields of GoodsOrderDetailActivity to the views of its layout and releases them
 * again, as a ButterKnife Unbinder. The constructor finds each view by id under source, checks it
 * against the field's type and assigns it to target. It also routes clicks on the cancel-order
 * text view to target.onViewClicked. That view is kept in cancelOrderView so unbind can detach the
 * listener after the target's fields are nulled. The constructor must run first, and unbind may
 * run only once.
 */
package com.alvozo.transport.ui.breakbulk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvozo.transport.R;
import com.alvozo.transport.view.ToolBarView;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; a null value marks the bindings as cleared, which is how a second unbind
	 * call is detected.
	 */
	private GoodsOrderDetailActivity target;

	/**
	 * Kept separately because unbind nulls target.tvCancelOrder before removing the click
	 * listener, so the listener has to be reached through this reference.
	 */
	private View cancelOrderView;

	@UiThread
	public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
		this.target = target;

		View view;
		// The description string goes into the exception message if no view with this id exists
		// under source, so a layout missing the id fails here at bind time.
		view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
		// Reuses the view already found rather than searching again, and only checks that it is a
		// TextView; a view of another type fails with the field name in the message.
		target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
		cancelOrderView = view;
		// The debouncing listener drops a click that arrives before the previous one has been
		// handled, so a quick double tap on cancel order calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		// Each remaining field is found and type-checked in one call; none of them has a listener,
		// so unbind only needs to null them.
		target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ToolBarView.class);
		target.tvStartAddressContact = Utils.findRequiredViewAsType(source, R.id.tv_start_address_contact, "field 'tvStartAddressContact'", TextView.class);
		target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
		target.tvEndAddressContact = Utils.findRequiredViewAsType(source, R.id.tv_end_address_contact, "field 'tvEndAddressContact'", TextView.class);
		target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
		target.tvCompanyCount = Utils.findRequiredViewAsType(source, R.id.tv_company_count, "field 'tvCompanyCount'", TextView.class);
		// Unlike its neighbours this id must resolve to a ConstraintLayout; if the layout changes
		// its view type, binding throws here.
		target.clCompanyCount = Utils.findRequiredViewAsType(source, R.id.cl_company_count, "field 'clCompanyCount'", ConstraintLayout.class);
		target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
		target.tvOrderClass = Utils.findRequiredViewAsType(source, R.id.tv_order_class, "field 'tvOrderClass'", TextView.class);
		target.tvLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_loading_time, "field 'tvLoadingTime'", TextView.class);
		target.tvGoodNameNum = Utils.findRequiredViewAsType(source, R.id.tv_good_name_num, "field 'tvGoodNameNum'", TextView.class);
		target.tvGoodWeight = Utils.findRequiredViewAsType(source, R.id.tv_good_weight, "field 'tvGoodWeight'", TextView.class);
		target.tvGoodVolume = Utils.findRequiredViewAsType(source, R.id.tv_good_volume, "field 'tvGoodVolume'", TextView.class);
		target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
		target.tvGoodsFactPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_fact_price, "field 'tvGoodsFactPrice'", TextView.class);
		target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
		target.tvPickUpHome = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_home, "field 'tvPickUpHome'", TextView.class);
		target.tvHomeDelivery = Utils.findRequiredViewAsType(source, R.id.tv_home_delivery, "field 'tvHomeDelivery'", TextView.class);
		target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
		target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
		target.tvOverrunTag = Utils.findRequiredViewAsType(source, R.id.tv_overrun_tag, "field 'tvOverrunTag'", TextView.class);
		target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
		// Once this returns, every bound field on target is non-null, so the activity can use them
		// without null checks until unbind.
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

    @Override
    @CallSuper
	public void unbind() {
		GoodsOrderDetailActivity target = this.target;
		// Calling unbind twice, or after the target was released, fails at once instead of
		// silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields so that any later unbind call hits the check
		// above.
		this.target = null;

        target.tvCancelOrder = null;
        target.toolBar = null;
        target.tvStartAddressContact = null;
        target.tvStartAddress = null;
        target.tvEndAddressContact = null;
        target.tvEndAddress = null;
        target.tvCompanyCount = null;
        target.clCompanyCount = null;
        target.tvPublishTime = null;
        target.tvOrderClass = null;
        target.tvLoadingTime = null;
        target.tvGoodNameNum = null;
        target.tvGoodWeight = null;
        target.tvGoodVolume = null;
        target.tvOrderPrice = null;
        target.tvGoodsFactPrice = null;
        target.tvPayWay = null;
        target.tvPickUpHome = null;
        target.tvHomeDelivery = null;
        target.tvInvoice = null;
        target.tvReceipt = null;
        target.tvOverrunTag = null;
        target.tvRemark = null;
        target.swipeRefreshLayout = null;

		// Removing the listener drops the anonymous listener's reference to target, so the view
		// cannot keep the activity alive.
		cancelOrderView.setOnClickListener(null);
		cancelOrderView = null;
    }
}
