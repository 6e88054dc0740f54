/*
 * Shows each history entry as one line of text. Entries may be of any type, because the row text
 * comes from each element's toString.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvozo.transport.R;

import java.util.ArrayList;

public class DriverMessageHistoryAdapter extends BaseAdapter {
    /**
     * Raw list owned by the caller. The adapter keeps the reference and never changes it.
     */
    private ArrayList items;
    private Context context;
    
    public DriverMessageHistoryAdapter(Context context, ArrayList items) {
        this.items=items;
        this.context=context;
    }

    @Override
    public int getCount() {
        return items!=null?items.size():0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Inflating with a null parent means any layout params on the row's root element are
            // ignored.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_driver_message_history,null);
        }
        TextView tvHistory=(TextView) convertView.findViewById(R.id.tvHistory);
        if(items!=null){
            // Adding "" before the value only makes the text a String. The text itself comes from
            // the element's toString.
            tvHistory.setText(""+items.get(position).toString());
        }
        return convertView;
    }
}
