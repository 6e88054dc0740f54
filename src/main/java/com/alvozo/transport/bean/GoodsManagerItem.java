/*
 * Read-only freight order entry with its serial, the goods name, volume and weight, the total
 * amount, a use time, an interested count, a list of addresses, and the name, file and score of
 * the owning company.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 货运订单条目 */
public class GoodsManagerItem {
    private String orderSerial;
    private String goodsName;
    private String goodsVolume;
    private String goodsWeight;
    private double totalAmount;
    /**
     * useTime is a long numeric value, unlike the string fields around it.
     */
    private long useTime;
    /**
     * interestedCount and companyScore are Strings, so they must be parsed before any comparison
     * or arithmetic.
     */
    private String interestedCount;
    /**
     * orderAddressList is null if the entry carries no addresses.
     */
    private List<OrderAddressListBean> orderAddressList;
    private String companyName;
    private String companyFile;
    private String companyScore;

    public String getOrderSerial() {
        return orderSerial;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getInterestedCount() {
        return interestedCount;
    }

    public List<OrderAddressListBean> getOrderAddressList() {
        return orderAddressList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyFile() {
        return companyFile;
    }

    public String getCompanyScore() {
        return companyScore;
    }
}
