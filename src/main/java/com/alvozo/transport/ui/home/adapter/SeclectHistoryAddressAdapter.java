/*
 * Lists previously used addresses, with each row showing an AddressBean's title and full address.
 */
package com.alvozo.transport.ui.home.adapter;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SeclectHistoryAddressAdapter extends BaseQuickAdapter {

    public SeclectHistoryAddressAdapter() {
        super(R.layout.item_select_history_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAddressItem(helper,(AddressBean)item);
    }

    protected void bindAddressItem(BaseViewHolder helper, AddressBean item){

        // Values are passed straight through without empty checks, unlike the route adapters.
        helper.setText(R.id.poi_field_id, item.getAddressTitle());
        helper.setText(R.id.poi_value_id, item.getAddress());
    }
}
