/*
 * Renders each route, held as a list of AddressBean stops, as a card with a title and a nested
 * ListView of stops filled by AddressItemAdapter. A manage flag shows or hides the edit and delete
 * buttons on every card, and changing it redraws all items. Taps on those buttons reach whatever
 * child-click listener the host registers on BaseQuickAdapter.
 */
package com.alvozo.transport.ui.routes.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonRouteAdapter extends BaseQuickAdapter<List<AddressBean>, BaseViewHolder> {

    private Context context;
    /**
     * Starts false, so cards open with edit and delete hidden until setManageMode(true).
     */
    private boolean editMode = false;

    public void setManageMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isManageMode() {
        return editMode;
    }

    /**
     * The list parameter holds the routes, not a layout id; every card uses item_route.
     */
    public CommonRouteAdapter(@Nullable List<List<AddressBean>> layoutResId, Context context) {
        super(R.layout.item_route, layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<AddressBean> item) {
        bindRouteItem(helper, item);
    }

    protected void bindRouteItem(BaseViewHolder helper, List<AddressBean> item) {
        // The title comes from the first stop's line name, so a route with no stops throws here.
        helper.setText(R.id.tv_title_route, item.get(0).getLineName());
        ListView listView = helper.getView(R.id.lv_rout_item);
        // Builds a fresh AddressItemAdapter on every bind, using the base adapter's mContext.
        AddressItemAdapter addressItemAdapter = new AddressItemAdapter(mContext, item);
        listView.setAdapter(addressItemAdapter);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvEdit = helper.getView(R.id.tv_edit);
        if (editMode) {
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }
        // Both ids are registered for child clicks in either mode; while hidden with GONE they
        // receive no taps.
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
