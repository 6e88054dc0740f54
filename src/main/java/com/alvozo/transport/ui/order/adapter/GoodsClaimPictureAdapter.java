/*
 * Shows claim pictures in a list. Each picture path is loaded with Glide, and a fixed drawable is
 * used instead when the bean has no path.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.GoodsClaimPictureBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsClaimPictureAdapter extends BaseQuickAdapter<GoodsClaimPictureBean, BaseViewHolder> {

    /**
     * Context passed to Glide.with, which ties each load to that context's lifecycle.
     */
    private Context context;

    public GoodsClaimPictureAdapter(@Nullable List<GoodsClaimPictureBean> data, Context context) {
        super(R.layout.item_goods_claim_picture, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsClaimPictureBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_pic);
        String picPath = item.getPicPath();
        // A null or empty path shows the local hs_sh drawable instead of starting a load.
        if (TextUtils.isEmpty(picPath)) {
            imageView.setImageResource(R.drawable.hs_sh);
        } else {
            // Glide loads the path asynchronously and places the result into the row's image view.
            Glide.with(context)
                    .load(picPath)
                    .into(imageView);
        }
    }
}
