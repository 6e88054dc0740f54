/*
 * One price item on an order, identified by a price id and a price type, with a spec string; spec
 * is the only field that can be read back.
 */
package com.alvozo.transport.bean;

/** 订单价格项 */
public class AflcPriceDto {
    private String priceId;
    private String priceType;
    private String spec;

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
