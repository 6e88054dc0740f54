/*
 * Read-only wrapper around a list of ContactBean; the list is null if it was never filled.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 联系人列表 */
public class ContactResponseBean {
    private List<ContactBean> contactList;

    public List<ContactBean> getContactList() {
        return contactList;
    }
}
