/*
 * Binds online coupon rows from item_online_coupons, putting car type, serivce code, reward sum
 * and trade time each into its own text view.
 */
package com.alvozo.transport.ui.user.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.OnlineCouponsItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineCouponsAdapter extends BaseQuickAdapter<OnlineCouponsItemBean, BaseViewHolder> {

    public OnlineCouponsAdapter(@Nullable List data) {
        super(R.layout.item_online_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineCouponsItemBean item) {
        // Each null or empty field is written as an empty string, so a recycled row never keeps a
        // previous item's text.
        helper.setText(R.id.tv_car_type, TextUtils.isEmpty(item.getCarType()) ? "" : item.getCarType());
        helper.setText(R.id.tv_service_type, TextUtils.isEmpty(item.getSerivceCode()) ? "" : item.getSerivceCode());
        helper.setText(R.id.tv_amount, TextUtils.isEmpty(item.getRewardSum()) ? "" : item.getRewardSum());
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getTradeTime()) ? "" : item.getTradeTime());
    }
}
