/*
 * Shows each subscribed line as a row with its start and end locations.
 */
package com.alvozo.transport.ui.home.adapter;

import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.SubscribeGoodsItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyLogisticsLineListAdapter extends BaseQuickAdapter {

    public MyLogisticsLineListAdapter() {
        super(R.layout.item_my_logistics_line);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLineItem(helper,(SubscribeGoodsItemBean)item);
    }

    protected void bindLineItem(BaseViewHolder helper, SubscribeGoodsItemBean item){

        // A null or empty location is shown as empty text.
        helper.setText(R.id.tv_start_location,(!TextUtils.isEmpty(item.getStartLocation()))?item.getStartLocation():"");
        helper.setText(R.id.tv_end_location,(!TextUtils.isEmpty(item.getEndLocation()))?item.getEndLocation():"");
        // tv_num gets a fixed value whenever a start location exists and stays empty otherwise;
        // the value does not come from the item.
        helper.setText(R.id.tv_num,(!TextUtils.isEmpty(item.getStartLocation()))?"145":"");
    }
}
