/*
 * Binds notice rows for the list screen: each item shows its logo through Glide and its title in
 * the row layout, with rows handed in at creation or later by the activity.
 */
package com.alvozo.transport.ui.information.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.InformationItemBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<InformationItemBean, BaseViewHolder> {
    private Context context;

    public InformationAdapter(@Nullable List<InformationItemBean> data, Context context) {
        super(R.layout.item_information, data);
        // Kept for Glide; the list screen passes the application context.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationItemBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, InformationItemBean item) {
        Glide.with(context).load(item.getTitleLogo()).into((ImageView)helper.getView(R.id.iv_pic));
        // A null or empty title is shown as blank text.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }
}
