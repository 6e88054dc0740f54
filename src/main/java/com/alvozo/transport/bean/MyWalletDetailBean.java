/*
 * Holds one wallet bill entry as eight strings, amounts and times included, and implements
 * Serializable so the whole object can go through Java serialization with no custom code.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming members changes it and makes copies serialized earlier unreadable.
 */
public class MyWalletDetailBean implements Serializable{

    private String rechargeSerial;//充值流水号
    private String rechargeSum;//支付金额
    private String giveSum;  //赠送金额
    /**
     * Like the other amounts, kept as text; nothing here checks how it relates to rechargeSum and
     * giveSum.
     */
    private String enterSum; //到账金额
    private String rechargeTime; //充值时间
    private String createTime; //账单时间
    private String rechargeWay;   //充值方式
    private String tradeDes;     //收支描述

    public String getRechargeSerial() {
        return rechargeSerial;
    }

    public void setRechargeSerial(String rechargeSerial) {
        this.rechargeSerial = rechargeSerial;
    }

    public String getRechargeSum() {
        return rechargeSum;
    }

    public void setRechargeSum(String rechargeSum) {
        this.rechargeSum = rechargeSum;
    }

    public String getGiveSum() {
        return giveSum;
    }

    public void setGiveSum(String giveSum) {
        this.giveSum = giveSum;
    }

    public String getEnterSum() {
        return enterSum;
    }

    public void setEnterSum(String enterSum) {
        this.enterSum = enterSum;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRechargeWay() {
        return rechargeWay;
    }

    public void setRechargeWay(String rechargeWay) {
        this.rechargeWay = rechargeWay;
    }

    public String getTradeDes() {
        return tradeDes;
    }

    public void setTradeDes(String tradeDes) {
        this.tradeDes = tradeDes;
    }
}
