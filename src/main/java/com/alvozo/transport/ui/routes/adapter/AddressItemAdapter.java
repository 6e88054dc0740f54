/*
 * Binds a list of AddressBean stops to rows of a plain ListView. It picks one of three row layouts
 * by position, so the first, middle and last stops can look different. Each row shows the stop's
 * title and its address text.
 */
package com.alvozo.transport.ui.routes.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.AddressBean;

import java.util.List;

public class AddressItemAdapter extends BaseAdapter {

    private List<AddressBean> addresses;
    private Context context;

    /**
     * Stores the caller's list reference, so later changes to that list appear on the next
     * getCount or getView; a null list throws in getCount.
     */
    public AddressItemAdapter(Context context, List<AddressBean> addresses) {
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Each call inflates a new view and does not use convertView. Position 0 always gets the
        // first layout, even in a one-entry list. With three stops, 0 is first, 1 is mid and 2 is
        // last.
        if (position == 0) {
            view = View.inflate(context, R.layout.show_item_addr_first, null);
        } else if (position == addresses.size() - 1) {
            view = View.inflate(context, R.layout.show_item_addr_last, null);
        } else {
            view = View.inflate(context, R.layout.show_item_addr_mid, null);
        }
        // Every one of the three layouts must contain both ids; otherwise findViewById returns
        // null and setText throws.
        TextView addrName = (TextView) view.findViewById(R.id.addr_first);
        TextView addrTitle = (TextView) view.findViewById(R.id.tv_addr_detail);
        addrName.setText(addresses.get(position).getAddressTitle());
        addrTitle.setText(addresses.get(position).getAddress());
        return view;
    }
}
