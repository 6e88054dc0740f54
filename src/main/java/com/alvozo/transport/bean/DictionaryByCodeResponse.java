/*
 * Receives the dictionary lookup response. Each field is bound through @SerializedName to one
 * server key such as "AF034", so the JSON key comes from the annotation and not from the Java
 * field name. Renaming a field keeps the mapping, but editing an annotation string changes which
 * key is read. Some keys map to a single DictionaryByCodeBean and others to a List of them; a key
 * that arrives in the other shape fails to parse into that field. A key missing from the response
 * leaves its field null, so callers must null-check every getter.
 */
package com.alvozo.transport.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 根据dictionary的code查询数据字典的值 */
public class DictionaryByCodeResponse {
    /** 物流货物种类*/
    @SerializedName("AF034")
    private List<DictionaryByCodeBean> logisticsGoodsName;
    /** 物流货物开票（收据）*/
    @SerializedName("AF0490801")
    private List<DictionaryByCodeBean> receiptType;
    /** 物流货物备注*/
    @SerializedName("AF0490802")
    private List<DictionaryByCodeBean> publishGoodsRemark;
    /** 司机无人接单倒计时*/
    @SerializedName("AF00419")
    private DictionaryByCodeBean noDriverCountDown;
    /** 预约、附近司机重新分配频率*/
    @SerializedName("AF00423")
    private DictionaryByCodeBean driverReassignmentTime;
    /** 收货行满一定时间使用额度*/
    @SerializedName("AF00408")
    private DictionaryByCodeBean receiveGoodsPay;
    /** 到达装货行满一定时间使用额度*/
    @SerializedName("AF00407")
    private DictionaryByCodeBean sendGoodsPay;
    /** 小易儿收藏司机等待重新指派倒计时*/
    @SerializedName("AF0051601")
    private DictionaryByCodeBean favoriteDriverCountDown;
    /** 司机发起取消时间前收货主取消请求理由*/
    @SerializedName("AF00416")
    private List<DictionaryByCodeBean> cancelOrderReasonAfter;
    /** 司机发起取消时间后收货主取消请求理由*/
    @SerializedName("AF00417")
    private List<DictionaryByCodeBean> cancelOrderReasonBefore;
    /** 发布订单加价阀值*/
    @SerializedName("AF00405")
    private List<DictionaryByCodeBean> addTips;
    /** 六种货物*/
    @SerializedName("AF00402")
    private List<DictionaryByCodeBean> goodsNames;
    /** 货物重量阀门值*/
    @SerializedName("AF00403")
    private List<DictionaryByCodeBean> goodsWeight;
    /** 货物体积阀门值*/
    @SerializedName("AF00404")
    private List<DictionaryByCodeBean> goodsVolume;
    /** 司机滴滴差评选项*/
    @SerializedName("AF0042101")
    private List<DictionaryByCodeBean> evaluationBadStar;
    /** 司机滴滴好评选项*/
    @SerializedName("AF0042102")
    private List<DictionaryByCodeBean> evaluationGoodStar;
    /** 发布小易儿送货时倒计时阀值*/
    @SerializedName("AF0051602")
    private DictionaryByCodeBean highSeasDriverCountDown;
    /** 装货时间限制*/
    @SerializedName("AF0490701")
    private List<DictionaryByCodeBean> loadingTimes;
    /** 购买金额*/
    @SerializedName("AF011")
    private List<DictionaryByCodeBean> rechargeAmounts;
    /** 判责材料请求(投诉等)标准*/
    @SerializedName("AF00424")
    private List<DictionaryByCodeBean> complainReasons;
    /** 服务电话号码*/
    @SerializedName("AF019")
    private DictionaryByCodeBean servicePhoneNumber;
    /** 仓库专员理赔标准*/
    @SerializedName("AF021")
    private List<DictionaryByCodeBean> goodsClaimType;


    /**
     * Returns the list read from key "AF034", or null when the key was absent. It is the stored
     * reference, not a copy.
     */
    public List<DictionaryByCodeBean> getLogisticsGoodsName() {
        return logisticsGoodsName;
    }

    public void setLogisticsGoodsName(List<DictionaryByCodeBean> logisticsGoodsName) {
        this.logisticsGoodsName = logisticsGoodsName;
    }

    public List<DictionaryByCodeBean> getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(List<DictionaryByCodeBean> receiptType) {
        this.receiptType = receiptType;
    }

    public List<DictionaryByCodeBean> getPublishGoodsRemark() {
        return publishGoodsRemark;
    }

    public void setPublishGoodsRemark(List<DictionaryByCodeBean> publishGoodsRemark) {
        this.publishGoodsRemark = publishGoodsRemark;
    }

    /**
     * Key "AF00419" maps to one object, not a list, so this returns a single entry or null.
     */
    public DictionaryByCodeBean getNoDriverCountDown() {
        return noDriverCountDown;
    }

    public void setNoDriverCountDown(DictionaryByCodeBean noDriverCountDown) {
        this.noDriverCountDown = noDriverCountDown;
    }

    /**
     * Returns the list read from key "AF0490701". It is null if the response lacked that key.
     */
    public List<DictionaryByCodeBean> getLoadingTimes() {
        return loadingTimes;
    }

    public void setLoadingTimes(List<DictionaryByCodeBean> loadingTimes) {
        this.loadingTimes = loadingTimes;
    }

    /**
     * Returns the list read from key "AF011". Callers iterate it directly, so a null check comes
     * first.
     */
    public List<DictionaryByCodeBean> getRechargeAmounts() {
        return rechargeAmounts;
    }

    public void setRechargeAmounts(List<DictionaryByCodeBean> rechargeAmounts) {
        this.rechargeAmounts = rechargeAmounts;
    }

    /**
     * The field returned here is bound to key "AF00417". Its setter sits further down, after the
     * pay getters and setters.
     */
    public List<DictionaryByCodeBean> getCancelOrderReasonBefore() {
        return cancelOrderReasonBefore;
    }

    /**
     * Single entry read from key "AF00423", or null when absent.
     */
    public DictionaryByCodeBean getDriverReassignmentTime() {
        return driverReassignmentTime;
    }

    public void setDriverReassignmentTime(DictionaryByCodeBean driverReassignmentTime) {
        this.driverReassignmentTime = driverReassignmentTime;
    }

    /**
     * Single entry read from key "AF00407". Its receiving counterpart below reads "AF00408".
     */
    public DictionaryByCodeBean getSendGoodsPay() {
        return sendGoodsPay;
    }

    public void setSendGoodsPay(DictionaryByCodeBean sendGoodsPay) {
        this.sendGoodsPay = sendGoodsPay;
    }

    /**
     * Single entry read from key "AF00408", or null when absent.
     */
    public DictionaryByCodeBean getReceiveGoodsPay() {
        return receiveGoodsPay;
    }

    public void setReceiveGoodsPay(DictionaryByCodeBean receiveGoodsPay) {
        this.receiveGoodsPay = receiveGoodsPay;
    }

    public void setCancelOrderReasonBefore(List<DictionaryByCodeBean> cancelOrderReasonBefore) {
        this.cancelOrderReasonBefore = cancelOrderReasonBefore;
    }

    /**
     * The field returned here is bound to key "AF00416". Because of the annotations, "Before" and
     * "After" are tied to different keys.
     */
    public List<DictionaryByCodeBean> getCancelOrderReasonAfter() {
        return cancelOrderReasonAfter;
    }

    public void setCancelOrderReasonAfter(List<DictionaryByCodeBean> cancelOrderReasonAfter) {
        this.cancelOrderReasonAfter = cancelOrderReasonAfter;
    }

    /**
     * Returns the list read from key "AF00405", or null when absent.
     */
    public List<DictionaryByCodeBean> getAddTips() {
        return addTips;
    }

    public void setAddTips(List<DictionaryByCodeBean> addTips) {
        this.addTips = addTips;
    }

    /**
     * Returns the list read from key "AF00402". It is separate from the "AF034" list returned by
     * getLogisticsGoodsName.
     */
    public List<DictionaryByCodeBean> getGoodsNames() {
        return goodsNames;
    }

    public void setGoodsNames(List<DictionaryByCodeBean> goodsNames) {
        this.goodsNames = goodsNames;
    }

    /**
     * Returns the list read from key "AF00403". The volume list below reads "AF00404".
     */
    public List<DictionaryByCodeBean> getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(List<DictionaryByCodeBean> goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public List<DictionaryByCodeBean> getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(List<DictionaryByCodeBean> goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    /**
     * Returns the list read from key "AF0042101". The good-rating list reads "AF0042102".
     */
    public List<DictionaryByCodeBean> getEvaluationBadStar() {
        return evaluationBadStar;
    }

    public void setEvaluationBadStar(List<DictionaryByCodeBean> evaluationBadStar) {
        this.evaluationBadStar = evaluationBadStar;
    }

    public List<DictionaryByCodeBean> getEvaluationGoodStar() {
        return evaluationGoodStar;
    }

    public void setEvaluationGoodStar(List<DictionaryByCodeBean> evaluationGoodStar) {
        this.evaluationGoodStar = evaluationGoodStar;
    }

    /**
     * Returns the list read from key "AF00424", or null when absent.
     */
    public List<DictionaryByCodeBean> getComplainReasons() {
        return complainReasons;
    }

    public void setComplainReasons(List<DictionaryByCodeBean> complainReasons) {
        this.complainReasons = complainReasons;
    }

    /**
     * Single entry read from key "AF0051601". The one below reads "AF0051602".
     */
    public DictionaryByCodeBean getFavoriteDriverCountDown() {
        return favoriteDriverCountDown;
    }

    public void setFavoriteDriverCountDown(DictionaryByCodeBean favoriteDriverCountDown) {
        this.favoriteDriverCountDown = favoriteDriverCountDown;
    }

    public DictionaryByCodeBean getHighSeasDriverCountDown() {
        return highSeasDriverCountDown;
    }

    public void setHighSeasDriverCountDown(DictionaryByCodeBean highSeasDriverCountDown) {
        this.highSeasDriverCountDown = highSeasDriverCountDown;
    }

    /**
     * Key "AF019" maps to one entry, not a list, so this returns one object or null.
     */
    public DictionaryByCodeBean getServicePhoneNumber() {
        return servicePhoneNumber;
    }

    public void setServicePhoneNumber(DictionaryByCodeBean servicePhoneNumber) {
        this.servicePhoneNumber = servicePhoneNumber;
    }

    /**
     * Returns the list read from key "AF021". Like every getter here, it returns the stored
     * reference.
     */
    public List<DictionaryByCodeBean> getGoodsClaimType() {
        return goodsClaimType;
    }

    public void setGoodsClaimType(List<DictionaryByCodeBean> goodsClaimType) {
        this.goodsClaimType = goodsClaimType;
    }
}
