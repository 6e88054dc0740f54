/*
 * Lists each extra service as a title with its description below, using the same bean list as the
 * selection grid but only for display. The views of each row are cached in a tag holder, and
 * setItems replaces the list and redraws it.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.ExtraServiceBean;

import java.util.ArrayList;

/**
 * 其他费用Detail
 */
public class ExtraServiceDetailAdapter extends BaseAdapter {
    private ArrayList<ExtraServiceBean> items;
    private Context context;
    public ExtraServiceDetailAdapter(Context context, ArrayList<ExtraServiceBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * A null list is ignored, so the earlier list stays on screen.
     */
    public void setItems(ArrayList<ExtraServiceBean> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExtraServiceDetailViewHolder holder;
        // The title and detail views are looked up only when a row is first inflated. After that
        // they come back from the tag.
        if (convertView == null) {
            holder = new ExtraServiceDetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_extra_service_detail, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.detailView = (TextView) convertView.findViewById(R.id.tvDetail);
            convertView.setTag(holder);
        } else {
            holder = (ExtraServiceDetailViewHolder) convertView.getTag();
        }
        ExtraServiceBean item = items.get(position);
        if(item!=null){
            String extraName = item.getExtraName();
            String extraDes = item.getExtraDes();
            // Adding "" turns a null extraName or extraDes into the literal text "null" instead of
            // throwing. The title always ends with the fixed suffix.
            holder.titleView.setText(""+extraName+"详细说明：");
            holder.detailView.setText(""+extraDes);
        }
        return convertView;
    }

    static class ExtraServiceDetailViewHolder {
        TextView titleView;
        TextView detailView;
    }

}
