/*
 * Holds the details of one order as plain fields, read and written through getters and setters
 * that do no validation, conversion or derivation. Fields stay null, 0 or 0.0 until a setter runs.
 * Amounts are split between text fields such as tip and reward and numeric ones such as
 * orderPrice, so callers convert as needed. List fields are stored and returned as the very
 * objects passed in.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through standard Java serialization, which succeeds
 * only if the elements of every non-null list field are serializable too. No serialVersionUID is
 * declared, so the runtime derives one from the class shape. Adding, removing or retyping a field
 * therefore makes previously serialized instances fail to deserialize with InvalidClassException.
 */
public class OrderDetailBean implements Serializable{

    /**
     * Volume and weight are plain text that nothing here parses, so their units and number format
     * are whatever the caller supplies.
     */
    private String goodsVolume;
    private String goodsWeight;
    /**
     * 用车类型
     */
    private String usedCarTypeName;
    private String payWay;
    /**
     * The explicit 0 equals Java's default for a double, so an order whose paid amount was never
     * set reads back 0.0, the same as a real zero payment.
     */
    private double factPay = 0;
    private String orderStatus;
    /**
     * Unlike the double totalMileage, this and startMileage are strings, so comparing or adding
     * them to totalMileage needs a parse first.
     */
    private String outMileage;
    private String startMileage;
    private String driverMobile;
    private String driverId;
    //付款状态
    private String payStatus;

    /**
     * These five values are text, unlike the double price fields below; an empty or null string
     * comes back unchanged because the setters store whatever they receive.
     */
    private String payTimeType;
    private String extraName;
    private String reward;
    private String preferentialPrice;
    private String tip;
    public String getPayTimeType() {
        return payTimeType;
    }

    public void setPayTimeType(String payTimeType) {
        this.payTimeType = payTimeType;
    }

    /**
     * 卸货费
     */
    private String unloadingFee;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * 跟车附件
     */
    private List<OrderFollowingItem> aflcOrderFollowingFiles;
    /**
     * Another fee kept as text, so it cannot be summed with orderPrice without parsing.
     */
    private String driverChangeFee;


    /**
     * 行程列表
     */
    private List<OrderCarTrails> aflcOrderCarTrails;
    /**
     * 卸货图片
     */
    private List<String> unLoadingUrls;
    private List<String> receiptUrls;



    /**
     * An unset value reads as the long default 0, and the bean records the value unconverted, so
     * its unit is whatever the caller stores.
     */
    private long autoComplateTime;
    /**
     * 司机头像
     */
    private String driverHeadUrl;
    /**
     * 评分
     */
    private String evaluateScore;
    /**
     * 客服图片
     */
    private String servicePic;
    /**
     * 车品
     */
    private String carBrand;
    /**
     * 车牌号
     */
    private String carNumber;
    /**
     * 车规格
     */
    private String carSpec;
    /**
     * 车型
     */
    private String carType;
    /**
     * Held beside carType and usedCarTypeName; the three are set independently and nothing keeps
     * them in step.
     */
    private String carTypeName;
    /**
     * 接单数
     */
    private String completeOrderNums;
    /**
     * 司机名字
     */
    private String driverName;

    private long useCarTime;

    /**
     * 货物品名
     */
    private String goodsName;
    private String sendWord;
    /**
     * 0结束1是
     */

    private String isFirst;
    /**
     * Null until setAddresses runs, so code iterating the result of getAddresses must handle null.
     */
    private List<OrderAddressBean> addresses;
    /**
     * 里程
     */
    private double totalMileage;
    /**
     * 起步价
     */
    private int startPrice = 0;
    /**
     * 超出里程
     */
    private double outMileagePrice = 0;
    /**
     * 订单总价
     */
    private double orderPrice = 0;

    public String getUsedCarTypeName() {
        return usedCarTypeName;
    }

    public void setUsedCarTypeName(String usedCarTypeName) {
        this.usedCarTypeName = usedCarTypeName;
    }

    public String getUnloadingFee() {
        return unloadingFee;
    }

    public void setUnloadingFee(String unloadingFee) {
        this.unloadingFee = unloadingFee;
    }

    public List<OrderFollowingItem> getAflcOrderFollowingFiles() {
        return aflcOrderFollowingFiles;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list show
     * through the getter, and changes made through the getter reach the caller's list.
     */
    public void setAflcOrderFollowingFiles(List<OrderFollowingItem> aflcOrderFollowingFiles) {
        this.aflcOrderFollowingFiles = aflcOrderFollowingFiles;
    }

    public String getDriverChangeFee() {
        return driverChangeFee;
    }

    public void setDriverChangeFee(String driverChangeFee) {
        this.driverChangeFee = driverChangeFee;
    }

    public List<OrderCarTrails> getAflcOrderCarTrails() {
        return aflcOrderCarTrails;
    }

    public void setAflcOrderCarTrails(List<OrderCarTrails> aflcOrderCarTrails) {
        this.aflcOrderCarTrails = aflcOrderCarTrails;
    }

    public List<String> getUnLoadingUrls() {
        return unLoadingUrls;
    }

    public void setUnLoadingUrls(List<String> unLoadingUrls) {
        this.unLoadingUrls = unLoadingUrls;
    }

    public List<String> getReceiptUrls() {
        return receiptUrls;
    }

    public void setReceiptUrls(List<String> receiptUrls) {
        this.receiptUrls = receiptUrls;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getOutMileage() {
        return outMileage;
    }

    public void setOutMileage(String outMileage) {
        this.outMileage = outMileage;
    }

    public String getStartMileage() {
        return startMileage;
    }

    public void setStartMileage(String startMileage) {
        this.startMileage = startMileage;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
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

    public String getPayWay() {
        return payWay;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public double getFactPay() {
        return factPay;
    }

    public void setFactPay(double factPay) {
        this.factPay = factPay;
    }

    public long getAutoComplateTime() {
        return autoComplateTime;
    }

    public void setAutoComplateTime(long autoComplateTime) {
        this.autoComplateTime = autoComplateTime;
    }

    public String getDriverHeadUrl() {
        return driverHeadUrl;
    }

    public void setDriverHeadUrl(String driverHeadUrl) {
        this.driverHeadUrl = driverHeadUrl;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getServicePic() {
        return servicePic;
    }

    public void setServicePic(String servicePic) {
        this.servicePic = servicePic;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarSpec() {
        return carSpec;
    }

    public void setCarSpec(String carSpec) {
        this.carSpec = carSpec;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCompleteOrderNums() {
        return completeOrderNums;
    }

    public void setCompleteOrderNums(String completeOrderNums) {
        this.completeOrderNums = completeOrderNums;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public long getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(long useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public String getSendWord() {
        return sendWord;
    }

    public void setSendWord(String sendWord) {
        this.sendWord = sendWord;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the flag as text, not a boolean, so callers compare it with the string values noted
     * on the field; it is null when never set.
     */
    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public List<OrderAddressBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<OrderAddressBean> addresses) {
        this.addresses = addresses;
    }

    public double getTotalMileage() {
        return totalMileage;
    }

    /**
     * Takes a double while outMileage and startMileage are strings; nothing here checks that this
     * total agrees with them.
     */
    public void setTotalMileage(double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public int getStartPrice() {
        return startPrice;
    }

    /**
     * startPrice is an int while outMileagePrice and orderPrice are doubles, so a fractional
     * amount must be cast before this call and loses its fraction, e.g. (int) 12.5 gives 12.
     */
    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public double getOutMileagePrice() {
        return outMileagePrice;
    }

    public void setOutMileagePrice(double outMileagePrice) {
        this.outMileagePrice = outMileagePrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    /**
     * Stored as given; the bean never recomputes orderPrice from startPrice, outMileagePrice or
     * the fee fields, so keeping them consistent is up to the caller.
     */
    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }





}
