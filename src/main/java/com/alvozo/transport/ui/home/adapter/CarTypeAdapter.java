/*
 * Supplies car-type labels as buttons to an AdapterView, with at most one label selected at a
 * time. Tapping a button toggles its position through toggleSelection, which redraws every row so
 * the selected style moves to the new choice.
 */
package com.alvozo.transport.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.alvozo.transport.R;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {
    List<String> items;
    Context context;
    /**
     * -1 means nothing is selected; getSelectedPosition reports this value unchanged.
     */
    private int selectedPosition = -1;

    public CarTypeAdapter(List<String> data, Context context) {
        this.items = data;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemText(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public String getItemText(int i) {
        if (items == null)
            return "";
        else
            return items.get(i);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Rows are recycled, so both branches below set colour and background, rather than only
        // the selected branch.
        if (convertView == null)
            convertView = View.inflate(context, R.layout.item_grid_cartype, null);
        Button textView = (Button) convertView.findViewById(R.id.btn_type);
        textView.setText(items.get(i));
        if (selectedPosition == i) {
            textView.setTextColor(context.getResources().getColor(R.color.standardGreen));
            textView.setBackground(context.getResources().getDrawable(R.drawable.specification_back_selected));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.textColor_999999));
            textView.setBackground(context.getResources().getDrawable(R.drawable.specification_back_unselected));
        }
        // A new listener is set on each bind, so the captured position always matches the row now
        // shown.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(i);
            }
        });
        return convertView;
    }

    public void toggleSelection(int i) {
        // Toggling the selected position again clears it. For example, with 2 selected, toggling 2
        // gives -1 and toggling 4 gives 4.
        if (selectedPosition == i)
            selectedPosition = -1;
        else
            selectedPosition = i;
        notifyDataSetChanged();
    }
}
