/*
 * Binds GoodsManagerItem rows into item_logistics_order_manage. Each row shows the carrying
 * company's name, logo and rating above goods and route fields. bindOrderItem fills the company
 * block, then the goods fields. It then orders the two addresses by viaOrder and sends each to
 * bindAddress for the start or end views. Taps on tv_see are reported as child clicks to the
 * adapter's listener.
 */
package com.alvozo.transport.ui.breakbulk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.GoodsManagerItem;
import com.alvozo.transport.bean.OrderAddressListBean;
import com.alvozo.transport.util.TimeFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.idlestar.ratingstar.RatingStarView;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

public class LogisticsOrderManageAdapter extends BaseQuickAdapter {

    private Context context;

    public LogisticsOrderManageAdapter(Context context) {
        super(R.layout.item_logistics_order_manage);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindOrderItem(helper, (GoodsManagerItem) o);
    }

    protected void bindOrderItem(BaseViewHolder helper, GoodsManagerItem bean) {

        helper.setText(R.id.tv_logistics_company_name, TextUtils.isEmpty(bean.getCompanyName()) ? "" : bean.getCompanyName());
        // Placeholder and error share one drawable, so the logo slot shows it while loading and
        // when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.wuliugs_null)
                .error(R.drawable.wuliugs_null);

        Glide.with(context).load(bean.getCompanyFile()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_logistics_company_pic));

        RatingStarView ratingStarView = helper.getView(R.id.rating_star);

        float score = 0.0f;
        String temp = bean.getCompanyScore();

        // setRating sits inside the try: an empty score sets 0, but an unparsable one such as
        // "abc" skips setRating, so the star view keeps whatever rating it already held.
        try {
            score = TextUtils.isEmpty(temp) ? 0f : Float.valueOf(temp);
            ratingStarView.setRating(score);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_publish_time, TimeFormatter.formatTime(bean.getUseTime()));
        helper.setText(R.id.tv_goods_name, bean.getGoodsName() == null ? "" : bean.getGoodsName());
        helper.setText(R.id.tv_goods_volume, bean.getGoodsVolume() == null ? "" : MessageFormat.format("{0}方", bean.getGoodsVolume()));
        helper.setText(R.id.tv_goods_weight, bean.getGoodsWeight() == null ? "" : MessageFormat.format("{0}公斤", bean.getGoodsWeight()));
        helper.setText(R.id.tv_total_amount, String.valueOf(bean.getTotalAmount()));


        List<OrderAddressListBean> orderAddressList = bean.getOrderAddressList();

        // Only a list of exactly two addresses is bound; otherwise the start and end views are
        // left as they were.
        if (orderAddressList != null && orderAddressList.size() == 2) {

            // 排序
            Collections.sort(orderAddressList, (o1, o2) -> o1.getViaOrder() > o2.getViaOrder() ? 1 : -1);

            // Sorted by viaOrder ascending first, so the lower viaOrder fills the start views;
            // with viaOrder 3 then 1, the second entry becomes the start.
            bindAddress(true, helper, orderAddressList.get(0));

            bindAddress(false, helper, orderAddressList.get(1));
        }

        // Registered on every bind; the adapter's item-child click listener receives the tap along
        // with this row's position.
        helper.addOnClickListener(R.id.tv_see);
    }


    /**
     * Missing fields become empty strings so the concatenations below never print null.
     */
    private void bindAddress(boolean isStart, BaseViewHolder helper, OrderAddressListBean bean) {
        String currentAddress = bean.getViaAddress() == null ? "" : bean.getViaAddress();
        String currentAddressName = bean.getViaAddressName() == null ? "" : bean.getViaAddressName();
        String contactName = bean.getContacts() == null ? "" : bean.getContacts();
        String contactPhone = bean.getContactsPhone() == null ? "" : bean.getContactsPhone();
        String provinceCityArea = (bean.getProvinceCityArea() == null ? "" : bean.getProvinceCityArea());

        if(isStart) {
            // Blank only if both name and phone are empty; a phone with no name shows just the
            // number inside full-width brackets.
            helper.setText(R.id.tv_start_address_contact, TextUtils.isEmpty(contactName + contactPhone) ? "" : contactName + "（" + contactPhone + "）");
            // Commas in the region text are removed, and the street address and its name are
            // appended directly with no separators.
            helper.setText(R.id.tv_start_address, provinceCityArea.replace(",", "") + currentAddress  + currentAddressName);

        } else {
            helper.setText(R.id.tv_end_address_contact, TextUtils.isEmpty(contactName + contactPhone) ? "" : contactName + "（" + contactPhone + "）");
            helper.setText(R.id.tv_end_address, provinceCityArea.replace(",", "") + currentAddress  + currentAddressName);
        }
    }

}
