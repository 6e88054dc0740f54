/*
 * Holds a search keyword fixed at construction; the no-argument constructor leaves it null.
 */
package com.alvozo.transport.ui.order.event;

public class OrderSearchKey {
    private String keyword;

    public OrderSearchKey() {}

    public OrderSearchKey(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
