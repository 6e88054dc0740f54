/*
 * Shows saved contacts, one row per ContactBean with name and phone, a summary line and an
 * address. Edit and delete targets are reported through the child-click listener. getItem and
 * getContact both resolve to the base adapter's lookup.
 */
package com.alvozo.transport.ui.routes.adapter;

import android.support.annotation.Nullable;

import com.alvozo.transport.R;
import com.alvozo.transport.bean.ContactBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyContactsAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    public MyContactsAdapter(@Nullable List<ContactBean> data) {
        super(R.layout.item_man_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactBean contact) {
        bindContact(holder, contact);
    }

    protected void bindContact(BaseViewHolder helper, ContactBean item) {
        // Joins name and phone as "name (phone)"; a contact "A" with phone "123" shows as "A
        // (123)".
        helper.setText(R.id.tv_name_phone, item.getContacts() + " (" + item.getContactsPhone() + ")");
        helper.setText(R.id.tv_addr_name, item.getSummary());
        helper.setText(R.id.tv_addr_detail, item.getAddress());
        helper.addOnClickListener(R.id.view_edit);
        helper.addOnClickListener(R.id.view_delete);
    }

    /**
     * Calls super.getItem directly so it does not loop back through the overriding getItem below.
     * The result may be null, as the annotation marks.
     */
    @Nullable
    public ContactBean getContact(int position) {
        return super.getItem(position);
    }

    @Nullable
    @Override
    public ContactBean getItem(int position) {
        return getContact(position);
    }

}
