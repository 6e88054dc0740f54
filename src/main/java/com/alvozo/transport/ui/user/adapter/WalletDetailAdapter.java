/*
 * Binds wallet detail rows, showing each item's trade description, recharge sum and recharge time
 * in three text views of item_wallet_detail.
 */
package com.alvozo.transport.ui.user.adapter;

import android.support.annotation.Nullable;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.MyWalletDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WalletDetailAdapter extends BaseQuickAdapter<MyWalletDetailBean, BaseViewHolder> {

    public WalletDetailAdapter(@Nullable List data) {
        super(R.layout.item_wallet_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletDetailBean item) {
        // Concatenating with an empty string turns any value, numbers included, into text, and a
        // null value shows as the word null.
        helper.setText(R.id.tvCompanyName, "" + item.getTradeDes());
        helper.setText(R.id.tvAmount, "" + item.getRechargeSum());
        helper.setText(R.id.tvTime, "" + item.getRechargeTime());
    }
}
