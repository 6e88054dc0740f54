/*
 * Shows goods-claim types as a single-choice list and reports the dictionary code of the checked
 * type. The checked row gets its own background and text color.
 */
package com.alvozo.transport.ui.order.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DictionaryByCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsClaimTypeAdapter extends BaseQuickAdapter<DictionaryByCodeBean, BaseViewHolder> {

    /**
     * -1 means nothing is checked; getCheckedCode turns that into an empty string.
     */
    private int checkedPosition = -1;

    public GoodsClaimTypeAdapter(@Nullable List<DictionaryByCodeBean> data) {
        super(R.layout.item_goods_claim, data);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * For example, with position 2 checked this returns the code of item 2. With -1 it returns an
     * empty string whether or not getItem yields an item, because of the negative-position test.
     */
    public String getCheckedCode() {
        DictionaryByCodeBean checkedItem = getItem(getCheckedPosition());
        String checkedCode = "";
        if (checkedItem != null) {
            checkedCode = getCheckedPosition() < 0 ? "" : checkedItem.getCode();
        }
        return checkedCode;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DictionaryByCodeBean item) {
        int layoutPosition = baseViewHolder.getLayoutPosition();
        // Both branches set the background and the text color, so recycled holders do not keep the
        // other state.
        if (checkedPosition == layoutPosition) {
            baseViewHolder.setBackgroundRes(R.id.cl_item, R.drawable.bg_goods_claim_checked);
            baseViewHolder.setTextColor(R.id.tv_text, Color.parseColor("#5bb343"));
        } else {
            baseViewHolder.setBackgroundRes(R.id.cl_item, R.drawable.bg_goods_claim_normal);
            baseViewHolder.setTextColor(R.id.tv_text, Color.parseColor("#333333"));
        }
        baseViewHolder.setText(R.id.tv_text, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
    }

}
