/*
 * Wraps a route's list of AddressBean stops in one Serializable object. Serialization succeeds
 * only if the list and its beans are serializable as well. The empty constructor leaves the list
 * null.
 */
package com.alvozo.transport.ui.routes.model;

import com.alvozo.transport.bean.AddressBean;

import java.io.Serializable;
import java.util.List;

public class AddressListHolder implements Serializable {
    private List<AddressBean> addresses;

    public AddressListHolder(){}

    public AddressListHolder(List<AddressBean> addresses) {
        this.addresses = addresses;
    }

    public List<AddressBean> getAddresses() {
        return addresses;
    }
}
