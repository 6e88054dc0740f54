/*
 * Binds CommonGoodsItemBean rows into item_common_goods for a RecyclerView. A single edit-mode
 * flag, shared by all rows, shows or hides each row's edit panel. convert casts each item and
 * hands it to bindGoodsItem, which fills the texts, the picture and the panel visibility. Edit and
 * delete taps are reported as child clicks to the adapter's listener.
 */
package com.alvozo.transport.ui.breakbulk.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jpush.im.android.api.jmrtc.JMRTCInternalUse;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.CommonGoodsItemBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonSendGoodsAdapter extends BaseQuickAdapter {

    /**
     * Shared by all rows; setEditMode changes it and rebinds every row.
     */
    private boolean editMode = false;
    private Context context;

    public CommonSendGoodsAdapter(@Nullable List<CommonGoodsItemBean> data, Context context) {
        super(R.layout.item_common_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindGoodsItem(helper, (CommonGoodsItemBean) o);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Without the full refresh, rows already bound would keep the old panel state until they
        // are rebound.
        notifyDataSetChanged();
    }

    public boolean getEditMode() {
        return editMode;
    }

    protected void bindGoodsItem(BaseViewHolder helper, CommonGoodsItemBean bean) {
        helper.setText(R.id.tv_goods_name, TextUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName());
        helper.setText(R.id.tv_goods_weight, TextUtils.isEmpty(bean.getGoodsWeight()) ? "" : bean.getGoodsWeight());
        // Volume shows only when all three dimensions are present, e.g. 2, 1 and 0.5 give
        // "2*1*0.5"; if any one is empty the field is cleared rather than partly filled.
        String volume = "";
        if (!TextUtils.isEmpty(bean.getGoodsLength()) && !TextUtils.isEmpty(bean.getGoodsWidth()) && !TextUtils.isEmpty(bean.getGoodsHeight())) {
            volume = bean.getGoodsLength() + "*" + bean.getGoodsWidth() + "*" + bean.getGoodsHeight();
        }

        helper.setText(R.id.tv_goods_volume, volume);
        String goodsUrl = bean.getGoodsUrl();
        // Both branches load through Glide with the context returned by
        // JMRTCInternalUse.getApplicationContext(), not the context field.
        if (!TextUtils.isEmpty(goodsUrl)) {
            Glide.with(JMRTCInternalUse.getApplicationContext()).load(goodsUrl).into((ImageView) helper.getView(R.id.iv_goods_pic));
        } else {
            // A null model replaces any pending request on the view and clears its picture.
            Glide.with(JMRTCInternalUse.getApplicationContext()).load((String) null).into((ImageView) helper.getView(R.id.iv_goods_pic));
        }

        // setGone(id, true) makes cl_edit visible and false removes it from layout, so the panel
        // takes no space outside edit mode.
        if (editMode) {
            helper.setGone(R.id.cl_edit, true);

        } else {
            helper.setGone(R.id.cl_edit, false);
        }

        // Registered in both modes; taps on these views reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);

    }
}
