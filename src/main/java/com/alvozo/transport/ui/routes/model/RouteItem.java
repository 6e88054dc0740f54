/*
 * Carries one stop of a route: its position index, its address and a contact that can be attached
 * later through setContact. It is Serializable, so contact and address must be serializable too
 * for it to be written out.
 */
package com.alvozo.transport.ui.routes.model;

import com.alvozo.transport.bean.AddressBean;
import com.alvozo.transport.bean.ContactBean;

import java.io.Serializable;

public class RouteItem implements Serializable {
    private boolean checked = false;
    private boolean enabled = false;

    private ContactBean contact;
    /**
     * The stop's position in its route, exactly as the caller gives it.
     */
    private int index;
    private AddressBean address;

    public RouteItem(int index, boolean checked, AddressBean address) {
        this.index = index;
        this.checked = checked;
        this.address = address;
    }

    public AddressBean getAddress() {
        return address;
    }

    public int getIndex() {
        return index;
    }

    public ContactBean getContact() {
        return contact;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }
}
