/*
 * Shows cancel-reason entries as a single-choice list in which at most one row has the checked
 * background and icon.
 */
package com.alvozo.transport.ui.order.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CancelOrderAdapter extends BaseQuickAdapter<DictionaryByCodeBean, BaseViewHolder> {

    /**
     * -1 means no row is checked, since no layout position is negative.
     */
    private int checkedPosition = -1;

    public CancelOrderAdapter(@Nullable List<DictionaryByCodeBean> data) {
        super(R.layout.item_cancel_order, data);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // Redraws every row, so both the previously checked row and the newly checked one pick up
        // their new look.
        notifyDataSetChanged();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DictionaryByCodeBean item) {
        int layoutPosition = baseViewHolder.getLayoutPosition();
        // Both branches set the background and the icon, because recycled holders may still show
        // the other state.
        if (checkedPosition == layoutPosition) {
            baseViewHolder.setBackgroundRes(R.id.cl_item, R.drawable.bg_cancel_order_checked);
            baseViewHolder.setVisible(R.id.iv_checked, true);
        } else {
            baseViewHolder.setBackgroundRes(R.id.cl_item, R.drawable.bg_cancel_order_normal);
            baseViewHolder.setVisible(R.id.iv_checked, false);
        }
        // A null or empty name is shown as empty text.
        baseViewHolder.setText(R.id.tv_text, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
    }
}
