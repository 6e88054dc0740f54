/*
 * Represents one row in a multi-type list. A row is either a header carrying a category time with
 * income and expense totals, or a content row carrying one transaction's details.
 * MultiItemEntity's getItemType returns the type field, which lets the adapter choose a layout for
 * each row. Rows default to the content type. The four-argument constructor can build a row of any
 * type.
 */
package com.alvozo.transport.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class BillingRecordItemBean implements MultiItemEntity, Serializable {
    /**
     * The two row-type values that getItemType can report: 1 here and 2 below. setType does not
     * check its argument, so any other int can still be stored.
     */
    public static final int TYPE_DATA = 0x00001;
    public static final int TYPE_CONTENT = 0x00002;
    private String orderType;
    private String payWayName;
    private String payWay;
    private String remark;
    private String orderTypeName;
    private String tradeTypeName;
    private String orderSerial;
    private String incomeTotal;
    private String expendTotal;
    private String payTotal;
    private String createTime;
    private String tradeDes;
    private String id;
    private String tradeType;
    /**
     * Defaults to TYPE_CONTENT. A row built with the no-argument constructor is therefore a
     * content row until setType is called.
     */
    private int type = TYPE_CONTENT;
    private String categoryTime;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getExpendTotal() {
        return expendTotal;
    }

    public void setExpendTotal(String expendTotal) {
        this.expendTotal = expendTotal;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTradeDes() {
        return tradeDes;
    }

    public void setTradeDes(String tradeDes) {
        this.tradeDes = tradeDes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Supplies the adapter's row-type key and returns the same field as getType.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Fills only the time, the type and the two totals, and leaves every transaction field null.
     * Example: passing TYPE_DATA gives a row whose getItemType returns 1.
     */
    public BillingRecordItemBean(String categoryTime, int type,String inComeTotal,String expendTotal) {
        this.categoryTime = categoryTime;
        this.incomeTotal = inComeTotal;
        this.expendTotal = expendTotal;
        this.type = type;
    }

    public BillingRecordItemBean() {
    }

    public String getCategoryTime() {
        return categoryTime;
    }

    public void setCategoryTime(String categoryTime) {
        this.categoryTime = categoryTime;
    }

    /**
     * Returns the same value as getItemType, since both read the type field.
     */
    public int getType() {

        return type;
    }

    /**
     * Accepts any int without comparing it to TYPE_DATA or TYPE_CONTENT.
     */
    public void setType(int type) {
        this.type = type;
    }
}
