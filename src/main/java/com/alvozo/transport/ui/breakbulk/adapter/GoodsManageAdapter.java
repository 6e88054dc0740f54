/*
 * Binds GoodsManagerItem rows into item_goods_manage. Each row shows the use time, goods name,
 * volume, weight, total amount, interested-company count, and start and end addresses with
 * contacts. bindGoodsManagerItem fills the goods fields first. It then orders the item's two
 * addresses by viaOrder and passes each to bindAddress, whose flag picks the start or end views.
 * Taps on tv_see are reported as child clicks.
 */
package com.alvozo.transport.ui.breakbulk.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.GoodsManagerItem;
import com.alvozo.transport.bean.OrderAddressListBean;
import com.alvozo.transport.util.TimeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

public class GoodsManageAdapter extends BaseQuickAdapter {

    private Context context;

    public GoodsManageAdapter(Context context) {
        super(R.layout.item_goods_manage);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindGoodsManagerItem(helper, (GoodsManagerItem) o);
    }

    protected void bindGoodsManagerItem(BaseViewHolder helper, GoodsManagerItem bean) {

        helper.setText(R.id.tv_publish_time, TimeFormatter.formatTime(bean.getUseTime()));
        helper.setText(R.id.tv_goods_name, bean.getGoodsName() == null ? "" : bean.getGoodsName());
        helper.setText(R.id.tv_goods_volume, bean.getGoodsVolume() == null ? "" : MessageFormat.format("{0}方", bean.getGoodsVolume()));
        helper.setText(R.id.tv_goods_weight, bean.getGoodsWeight() == null ? "" : MessageFormat.format("{0}公斤", bean.getGoodsWeight()));
        helper.setText(R.id.tv_total_amount, String.valueOf(bean.getTotalAmount()));

        // The string resource serves as a MessageFormat pattern whose {0} receives the count, or 0
        // when the count is empty; an apostrophe in that resource would be read as quoting.
        helper.setText(R.id.tv_company_number, MessageFormat.format(context.getString(R.string.item_text_interested_count),
                TextUtils.isEmpty(bean.getInterestedCount()) ? "0" : bean.getInterestedCount()));

        List<OrderAddressListBean> orderAddressList = bean.getOrderAddressList();

        // Addresses are bound only when there are exactly two; with any other count the four
        // address views are not written on this bind.
        if (orderAddressList != null && orderAddressList.size() == 2) {

            // 排序
            Collections.sort(orderAddressList, (o1, o2) -> o1.getViaOrder() > o2.getViaOrder() ? 1 : -1);

            // After the ascending sort by viaOrder, the lower viaOrder fills the start views and
            // the higher the end views, e.g. entries with viaOrder 2 then 1 are swapped.
            bindAddress(true, helper, orderAddressList.get(0));

            bindAddress(false, helper, orderAddressList.get(1));
        }

        helper.addOnClickListener(R.id.tv_see);
    }


    /**
     * Null fields become empty strings so the concatenations below never print null.
     */
    private void bindAddress(boolean isStart, BaseViewHolder helper, OrderAddressListBean bean) {
        String currentAddress = bean.getViaAddress() == null ? "" : bean.getViaAddress();
        String currentAddressName = bean.getViaAddressName() == null ? "" : bean.getViaAddressName();
        String contactName = bean.getContacts() == null ? "" : bean.getContacts();
        String contactPhone = bean.getContactsPhone() == null ? "" : bean.getContactsPhone();
        String provinceCityArea = (bean.getProvinceCityArea() == null ? "" : bean.getProvinceCityArea());

        if(isStart) {
            // Blank only when both name and phone are empty; a name with no phone still shows the
            // name followed by empty full-width brackets.
            helper.setText(R.id.tv_start_address_contact, TextUtils.isEmpty(contactName + contactPhone) ? "" : contactName + "（" + contactPhone + "）");
            // Commas are stripped from the region text before the address and address name are
            // appended, e.g. "A,B,C" plus "Rd 5" gives "ABCRd 5".
            helper.setText(R.id.tv_start_address, provinceCityArea.replace(",", "") + currentAddress  + currentAddressName);

        } else {
            helper.setText(R.id.tv_end_address_contact, TextUtils.isEmpty(contactName + contactPhone) ? "" : contactName + "（" + contactPhone + "）");
            helper.setText(R.id.tv_end_address, provinceCityArea.replace(",", "") + currentAddress  + currentAddressName);
        }
    }

}
