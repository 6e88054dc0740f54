/*
 * Binds goods listings into rows of one layout supplied by the caller. Each row shows the amount,
 * distance, start and end addresses, goods details and creation time.
 */
package com.alvozo.transport.ui.home.adapter;

import android.text.Html;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.GoodsListBean;
import com.alvozo.transport.util.TimeFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsListAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoodsItem(helper,(GoodsListBean.ListBean)item);

    }

    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindGoodsItem(BaseViewHolder helper, GoodsListBean.ListBean item){

        // Distance is inserted into a string-resource format and parsed as HTML, so the resource
        // can style it. City and area are joined without a separator, and volume and weight are
        // appended with their unit text, separated by double tabs.
        helper.setText(R.id.tv_goodshall_amount_item, String.valueOf(item.getTotalAmount()))
                .setText(R.id.tv_goodshall_distance_item, Html.fromHtml(String.format(mContext.getString(R.string.text_goods_hall_item), String.valueOf(item.getDistance()))))
                .setText(R.id.tv_goodshall_startcity_item, item.getStartCity() + item.getStartArea())
                .setText(R.id.tv_goodshall_startaddress_item, item.getStartViaAddress())
                .setText(R.id.tv_goodshall_endcity_item, item.getEndCity() + item.getEndArea())
                .setText(R.id.tv_goodshall_endaddress_item, item.getEndViaAddress())
                .setText(R.id.tv_goodshall_info_item, item.getGoodsName() + "\t\t" + item.getGoodsVolume() + "方\t\t" + item.getGoodsWeight() + "公斤")
                .setText(R.id.tv_goodshall_time_item, TimeFormatter.toDisplayTime(item.getCreateTime()));
    }

    /**
     * Empties the backing list in place and redraws the list.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
