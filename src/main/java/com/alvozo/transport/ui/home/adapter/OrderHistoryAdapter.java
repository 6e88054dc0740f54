/*
 * Draws an order's progress as a vertical timeline, with one row per recorded operation and its
 * time. The first row is styled as the current step and the other rows as past steps. The
 * connecting dividers and the trailing view are hidden at the ends of the list.
 */
package com.alvozo.transport.ui.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.OrderFollowingItem;
import com.alvozo.transport.util.TimeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderHistoryAdapter extends BaseQuickAdapter {

    public OrderHistoryAdapter(@Nullable List data) {
        super(R.layout.item_order_histroy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHistoryItem(helper,(OrderFollowingItem)item);
    }

    protected void bindHistoryItem(BaseViewHolder helper, OrderFollowingItem item){

        // First row: current-step icon and blue text, with no top divider. If it is also the only
        // row, the bottom divider and the trailing view are hidden too.
        if(helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.divider_top, false);
            helper.setVisible(R.id.divider_bottom, helper.getLayoutPosition() == getItemCount() - 1 ? false : true);
            helper.setImageResource(R.id.iv_tag, R.drawable.dindanxq_current);
            helper.setTextColor(R.id.tv_address, ContextCompat.getColor(mContext,R.color.colorBlue_4bc3ff));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext,R.color.colorBlue_4bc3ff));
            helper.setGone(R.id.view_orderhistory_item,helper.getLayoutPosition() == getItemCount() - 1);
        }else if(helper.getLayoutPosition() == getItemCount() -1){
            helper.setVisible(R.id.divider_top, true);
            helper.setVisible(R.id.divider_bottom, false);
            helper.setImageResource(R.id.iv_tag, R.drawable.dindanxq_past);
            helper.setTextColor(R.id.tv_address, ContextCompat.getColor(mContext,R.color.textColorBlack));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext,R.color.textColorBlack));
            helper.setGone(R.id.view_orderhistory_item,true);
        }else{
            helper.setVisible(R.id.divider_top, true);
            helper.setVisible(R.id.divider_bottom, true);
            helper.setImageResource(R.id.iv_tag, R.drawable.dindanxq_past);
            helper.setTextColor(R.id.tv_address, ContextCompat.getColor(mContext,R.color.textColorBlack));
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext,R.color.textColorBlack));
            helper.setGone(R.id.view_orderhistory_item,false);
        }
        // The operation text fills the address line; a null or empty operation is shown as empty
        // text.
        helper.setText(R.id.tv_address,TextUtils.isEmpty(item.getOperation())?"":item.getOperation());

        // A time that fails to format is logged and left blank, so the rest of the row still binds.
        try {
            helper.setText(R.id.tv_time, TimeFormatter.toHistoryTime(item.getCreateTime()));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, "");
        }

    }
}
