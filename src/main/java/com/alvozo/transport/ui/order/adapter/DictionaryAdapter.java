/*
 * Feeds a ListView-style widget from a Realm list of dictionary entries, one row per entry, and
 * each row shows only the entry's name. getCount guards against a null list, while getItem and
 * getView index the list directly.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DictionaryBean;

import io.realm.RealmList;

public class DictionaryAdapter extends BaseAdapter {

    private com.timmy.tdialog.TDialog dialog;
    private RealmList<DictionaryBean> dictionaries;
    private Context context;

    public DictionaryAdapter(Context context, RealmList<DictionaryBean> dictionaries) {
        this.dictionaries = dictionaries;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget has no positions to request.
        return dictionaries != null ? dictionaries.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return dictionaries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids follow row positions, not the entries themselves.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row view is reused as it is, and only its text is overwritten below.
            view = LayoutInflater.from(context).inflate(R.layout.item_add_tips, viewGroup, false);
        }
        String companyName = dictionaries.get(i).getName();
        TextView tvCompanyName = view.findViewById(R.id.tvCompanyName);
        tvCompanyName.setText(companyName);


        return view;
    }
}
