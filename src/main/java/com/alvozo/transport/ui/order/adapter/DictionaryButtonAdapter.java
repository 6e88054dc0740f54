/*
 * Fills a grid of buttons inside a TDialog, one button for each dictionary entry. The tap handler
 * reports the choice through the default EventBus rather than through a callback, so the picking
 * screen has to be subscribed to AccountInfo events to get the result.
 */
package com.alvozo.transport.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.DictionaryBean;
import com.alvozo.transport.ui.login.event.AccountInfo;

import io.realm.RealmList;

/**
 * Shows one button per entry of dictionaries. A tap dismisses the dialog and posts an AccountInfo
 * carrying the position, the entry name and the dictionary code.
 */
public class DictionaryButtonAdapter extends BaseAdapter {
    /**
     * This list is read on every bind. getCount treats null as an empty list.
     */
    private RealmList<DictionaryBean> dictionaries;
    private Context context;
    /**
     * Passed through unchanged into each posted event, so a subscriber can tell which dictionary
     * the pick came from.
     */
    private String dictionaryCode;
    /**
     * The dialog that hosts this grid. It is closed on the first tap.
     */
    private com.timmy.tdialog.TDialog dialog;
    public DictionaryButtonAdapter(Context context, RealmList<DictionaryBean> dictionaries, com.timmy.tdialog.TDialog dialog, String dictionaryCode) {
        this.dictionaries = dictionaries;
        this.context = context;
        this.dictionaryCode = dictionaryCode;
        this.dialog=dialog;
    }


    @Override
    public int getCount() {
        return dictionaries != null ? dictionaries.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dictionaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled view gets a new label and a new listener on each bind. Because of this, the
     * captured position and name always match the row being shown.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_button, parent, false);
        }
        final String name = dictionaries.get(position).getName();
        Button btnName=(Button) convertView.findViewById(R.id.btnName);
        btnName.setText(name);
        btnName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before posting, so it is already closing when
                // subscribers react. Each tap posts a new AccountInfo.
                dialog.dismiss();
                AccountInfo info=new AccountInfo();
                info.setPosition(position);
                info.setEntryName(name);
                info.setDictionaryCode(dictionaryCode);
                org.greenrobot.eventbus.EventBus.getDefault().post(info);
            }
        });
        return convertView;
    }
}
