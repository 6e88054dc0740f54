/*
 * Wraps one AddressBean so it can be passed as a single object; the no-argument constructor leaves
 * it null.
 */
package com.alvozo.transport.ui.routes.model;

import com.alvozo.transport.bean.AddressBean;

public class AddressHolder {
    private AddressBean address;

    public AddressHolder() {
    }

    public AddressHolder(AddressBean addressBean) {
        this.address = addressBean;
    }

    public AddressBean getAddress() {
        return address;
    }
}
