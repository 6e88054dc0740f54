/*
 * Carries a list of addresses tagged with an integer type; both are set only through the
 * constructor, and the no-argument form leaves type at 0 and the list null.
 */
package com.alvozo.transport.ui.home.event;

import com.alvozo.transport.bean.AddressBean;

import java.util.List;

public class AddressGroup {

    private int type = 0;

    private List<AddressBean> addresses;

    public AddressGroup() {
    }

    public AddressGroup(int type, List<AddressBean> addresses) {
        this.type = type;
        this.addresses = addresses;
    }

    public int getType() {
        return type;
    }

    public List<AddressBean> getAddresses() {
        return addresses;
    }
}
