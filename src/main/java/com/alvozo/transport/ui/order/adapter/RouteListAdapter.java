/*
 * Shows an order's addresses as a vertical route. Each row has the stop name, its detail and a
 * marker drawn from first, middle or last point-and-line views, chosen by the row's position in
 * the data.
 */
package com.alvozo.transport.ui.order.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.OrderAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RouteListAdapter extends BaseQuickAdapter<OrderAddressBean, BaseViewHolder> {
    public RouteListAdapter(@Nullable ArrayList<OrderAddressBean> data) {
        super(R.layout.item_route_lists, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAddressBean o) {
        bindAddressItem(helper, o);
    }

    /**
     * 绑定线路列表数据
     */
    protected void bindAddressItem(final BaseViewHolder holder, OrderAddressBean bean) {
        // A null entry leaves the row's views as they are.
        if (bean == null) {
            return;
        }
        String viaAddress = bean.getViaAddress();
        String viaAddressName = bean.getViaAddressName();
        // An empty name or detail clears the view's text, so no text from a recycled row remains.
        if (!TextUtils.isEmpty(viaAddressName)) {
            holder.setText(R.id.tvAddress, viaAddressName);
        } else {
            holder.setText(R.id.tvAddress, "");
        }
        if (!TextUtils.isEmpty(viaAddress)) {
            holder.setText(R.id.tvAddressDetail, viaAddress);
        } else {
            holder.setText(R.id.tvAddressDetail, "");
        }

        // All markers are hidden first because a recycled row may still show the set for its
        // earlier position, and then exactly one set is made visible.
        hidePointsAndLines(holder);
        int position = holder.getLayoutPosition();
        // With three addresses, positions 0, 1 and 2 get the first, middle and last sets. With a
        // single address, position 0 is both first and last, and the first set is used.
        if (position == 0) {//说明是第一个
            holder.setVisible(R.id.pointFirst, true);
            holder.setVisible(R.id.lineFirst, true);
        } else if (position == getData().size() - 1) {//说明是最后一个
            holder.setVisible(R.id.pointLast, true);
            holder.setVisible(R.id.lineLast, true);
        } else {//说明是中间
            holder.setVisible(R.id.pointMiddle, true);
            holder.setVisible(R.id.lineMiddle1, true);
            holder.setVisible(R.id.lineMiddle2, true);
        }
    }

    /**
     * 隐藏点和线
     */
    private void hidePointsAndLines(final BaseViewHolder holder) {
        holder.setVisible(R.id.pointFirst, false);
        holder.setVisible(R.id.lineFirst, false);
        holder.setVisible(R.id.pointLast, false);
        holder.setVisible(R.id.lineLast, false);
        holder.setVisible(R.id.pointMiddle, false);
        holder.setVisible(R.id.lineMiddle1, false);
        holder.setVisible(R.id.lineMiddle2, false);
    }
}
