/*
 * Mutable goods description with a name, a count, a volume and a weight, all held as strings;
 * LogisticsGoodsInfoBean extends it without adding anything.
 */
package com.alvozo.transport.bean;

/** 物品信息 */
public class GoodsInfoItemBean {
    private String goodsName;
    /**
     * goodsNum, goodsVolume and goodsWeight are Strings, so they hold whatever text was set and
     * must be parsed before any arithmetic.
     */
    private String goodsNum;
    private String goodsVolume;
    private String goodsWeight;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(String goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
}
