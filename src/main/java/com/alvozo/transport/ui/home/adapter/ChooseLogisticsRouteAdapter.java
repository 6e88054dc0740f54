/*
 * Shows a route's stops as address rows. Each item's type picks one of three layouts, and every
 * row is filled with the stop's origin detail and name.
 */
package com.alvozo.transport.ui.home.adapter;

import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.ShipperLineDtoList;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseLogisticsRouteAdapter extends BaseMultiItemQuickAdapter {


    /**
     * Item types 1, 2 and 3 map to the first-stop, last-stop and middle-stop layouts, and each
     * item's type selects its layout.
     */
    public ChooseLogisticsRouteAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_addr_first);
        addItemType(2, R.layout.item_addr_end);
        addItemType(3, R.layout.item_addr_middle);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRouteItem(helper,(ShipperLineDtoList)item);
    }


    protected void bindRouteItem(BaseViewHolder helper, ShipperLineDtoList item){

        // Only the first-stop row gets special handling: its common-route controls are made
        // clickable and shown, and the location row is hidden.
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.lin_common_route);
                helper.addOnClickListener(R.id.iv_common_route);
                helper.addOnClickListener(R.id.tv_common_route);
                helper.setVisible(R.id.lin_common_route,true);
                helper.setVisible(R.id.lin_location,false);
                break;
        }

        // A null or empty origin is shown as empty text.
        helper.setText(R.id.tv_address_detail,TextUtils.isEmpty(item.getOrigin())?"":item.getOrigin());
        helper.setText(R.id.tv_address,TextUtils.isEmpty(item.getOriginName())?"":item.getOriginName());
    }
}
