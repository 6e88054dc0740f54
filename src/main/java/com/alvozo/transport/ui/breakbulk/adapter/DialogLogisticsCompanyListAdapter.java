/*
 * Binds LogisticsCompanyItemBean rows into item_logistics_company. Each row shows the name, star
 * rating, transit time, light and heavy goods price ranges, point name, distance and logo. Each
 * text falls back to an empty or zero-valued label when its field is empty. Numbers parsed from
 * strings fall back to zero when parsing fails. Taps on the phone icon are reported as child
 * clicks to the adapter's listener.
 */
package com.alvozo.transport.ui.breakbulk.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.LogisticsCompanyItemBean;
import com.alvozo.transport.util.AppHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.idlestar.ratingstar.RatingStarView;

import java.text.MessageFormat;
import java.util.List;

public class DialogLogisticsCompanyListAdapter extends BaseQuickAdapter {

    private Context context;

    public DialogLogisticsCompanyListAdapter(@Nullable List<LogisticsCompanyItemBean> data, Context context) {
        super(R.layout.item_logistics_company, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindCompanyItem(helper, (LogisticsCompanyItemBean) o);
    }

    protected void bindCompanyItem(BaseViewHolder helper, LogisticsCompanyItemBean bean) {
        helper.setText(R.id.tv_logistics_company_name, TextUtils.isEmpty(bean.getCompanyName()) ? "" : bean.getCompanyName());
        RatingStarView ratingStarView = (RatingStarView) helper.getView(R.id.rating_star);
        // Starts at 0, so both an empty score (parsed as "0") and an unparsable one such as "abc"
        // set the stars to zero; setRating runs on every bind.
        float score = 0F;
        try {
            String temp = TextUtils.isEmpty(bean.getScore()) ? "0" : bean.getScore();
            score = Float.valueOf(temp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        ratingStarView.setRating(score);

        // A value of 3 fills the pattern's {0} to give 3 days; an empty value still shows the
        // zero-day label.
        helper.setText(R.id.tv_transport_aging, TextUtils.isEmpty(bean.getTransportAging()) ? "时效: 0天" : MessageFormat.format("时效: {0}天", bean.getTransportAging()));

        // A range shows only when both the minimum and the maximum are present; one missing bound
        // gives the whole zero range, not a half range.
        helper.setText(R.id.tv_low_goods_price, !TextUtils.isEmpty(bean.getLminPrice()) && !TextUtils.isEmpty(bean.getLmaxPrice()) ?
                MessageFormat.format("轻货: {0} - {1}元/m³", bean.getLminPrice(), bean.getLmaxPrice()) : "轻货: 0 - 0元/m³");

        helper.setText(R.id.tv_heavy_goods_price, !TextUtils.isEmpty(bean.getWminPrice()) && !TextUtils.isEmpty(bean.getWmaxPrice()) ?
                MessageFormat.format("重货: {0} - {1}元/kg", bean.getWminPrice(), bean.getWmaxPrice()) : "重货: 0 - 0元/kg");

        helper.setText(R.id.tv_company_address, TextUtils.isEmpty(bean.getPointName()) ? "" : bean.getPointName());
        // Distance is parsed as a float and truncated toward zero before AppHelper.formatDistance
        // builds the label, e.g. "12.7" becomes 12; an unparsable value leaves 0.
        String temp = TextUtils.isEmpty(bean.getDistance()) ? "0" : bean.getDistance();
        int distance = 0;
        try {
            distance = (int) Float.valueOf(temp).floatValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_distance, AppHelper.formatDistance(distance));


        // Placeholder and error use the same drawable, so the logo slot shows it both while
        // loading and when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.wuliugs_null)
                .error(R.drawable.wuliugs_null);

        Glide.with(context).load(TextUtils.isEmpty(bean.getCompanyFile()) ? "" : bean.getCompanyFile()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_logistics_company_pic));

        helper.addOnClickListener(R.id.iv_call_phone);
    }
}
