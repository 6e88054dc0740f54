/*
 * Read-only subscribed route made of an id and start and end locations held as plain strings.
 */
package com.alvozo.transport.bean;

/** 订阅的运输范围 */
public class SubscribeGoodsItemBean {
    private String id;
    private String startLocation;
    private String endLocation;

    public String getId() {
        return id;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }
}
