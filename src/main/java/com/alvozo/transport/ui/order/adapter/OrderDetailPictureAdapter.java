/*
 * Shows a list of picture paths, each loaded by Glide into the single image view of its row.
 */
package com.alvozo.transport.ui.order.adapter;

import android.widget.ImageView;

import com.alvozo.transport.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderDetailPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The caller's layout must contain iv_orderdetail_picture_item, because convert looks it up.
     */
    public OrderDetailPictureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_orderdetail_picture_item);
        String picPath = item;
        // mContext is the base adapter's context, and the item string goes to Glide unchanged as
        // the load path.
        Glide.with(mContext)
                .load(picPath)
                .into(imageView);
    }
}
