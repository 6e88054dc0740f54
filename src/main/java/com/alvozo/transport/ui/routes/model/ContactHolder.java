/*
 * Holds one ContactBean behind a read-only getter.
 */
package com.alvozo.transport.ui.routes.model;

import com.alvozo.transport.bean.ContactBean;

public class ContactHolder {
    private ContactBean contact;

    public ContactBean getContact() {
        return contact;
    }
}
