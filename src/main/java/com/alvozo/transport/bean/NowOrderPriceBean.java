/*
 * Carries one order's price breakdown as plain strings, with one field per key in the sample below
 * plus unloadingFee. Nothing here parses, validates or totals the amounts. Callers that do
 * arithmetic must convert each value themselves and handle null, since a field stays null until
 * its setter runs or a deserializer fills it. The getters and setters only read and write the
 * matching field.
 */
package com.alvozo.transport.bean;

public class NowOrderPriceBean {

    /**
     * driverChangeFee : 0
     * driverIncome : 28.95
     * driverReward : 0.5
     * factPay : 28.95
     * goodsGuaranteeFee : 0
     * orderPrice : 30.45
     * orderSerial : a6c90392-c033-4942-90c4-5b5b120d2fc5
     * outMileage : 0
     * outMileagePrice : 0
     * platMaidFee : 0
     * preferentialPrice : 0
     * reward : 0
     * startMileage : 10
     * startPrice : 30
     * tip : 0.5
     * totalExtraCharge : 0
     * totalMileage : 0
     */

    private String driverChangeFee;
    /**
     * Decimals such as "28.95" are held as text, so no floating-point rounding happens inside this
     * bean.
     */
    private String driverIncome;
    private String driverReward;
    private String factPay;
    private String goodsGuaranteeFee;
    /**
     * In the sample, orderPrice 30.45 differs from factPay 28.95; the bean keeps both and computes
     * no relation between them.
     */
    private String orderPrice;
    /**
     * Order identifier in the sample's hyphenated form; it is stored as given and not checked.
     */
    private String orderSerial;
    private String outMileage;
    private String outMileagePrice;
    private String platMaidFee;
    private String preferentialPrice;
    private String reward;
    /**
     * startMileage and startPrice arrive as separate strings (10 and 30 in the sample); no
     * per-unit price is derived here.
     */
    private String startMileage;
    private String startPrice;
    /**
     * tip and driverReward both read 0.5 in the sample; they are separate fields, and neither is
     * copied from the other.
     */
    private String tip;
    private String totalExtraCharge;
    private String totalMileage;
    /**
     * unloadingFee has no entry in the sample above; like the others, it is null until set.
     */
    private String unloadingFee;

    public String getDriverChangeFee() {
        return driverChangeFee;
    }

    public void setDriverChangeFee(String driverChangeFee) {
        this.driverChangeFee = driverChangeFee;
    }

    public String getDriverIncome() {
        return driverIncome;
    }

    public void setDriverIncome(String driverIncome) {
        this.driverIncome = driverIncome;
    }

    public String getDriverReward() {
        return driverReward;
    }

    public void setDriverReward(String driverReward) {
        this.driverReward = driverReward;
    }

    public String getFactPay() {
        return factPay;
    }

    public void setFactPay(String factPay) {
        this.factPay = factPay;
    }

    public String getGoodsGuaranteeFee() {
        return goodsGuaranteeFee;
    }

    public void setGoodsGuaranteeFee(String goodsGuaranteeFee) {
        this.goodsGuaranteeFee = goodsGuaranteeFee;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getOutMileage() {
        return outMileage;
    }

    public void setOutMileage(String outMileage) {
        this.outMileage = outMileage;
    }

    public String getOutMileagePrice() {
        return outMileagePrice;
    }

    public void setOutMileagePrice(String outMileagePrice) {
        this.outMileagePrice = outMileagePrice;
    }

    public String getPlatMaidFee() {
        return platMaidFee;
    }

    public void setPlatMaidFee(String platMaidFee) {
        this.platMaidFee = platMaidFee;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getStartMileage() {
        return startMileage;
    }

    public void setStartMileage(String startMileage) {
        this.startMileage = startMileage;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTotalExtraCharge() {
        return totalExtraCharge;
    }

    public void setTotalExtraCharge(String totalExtraCharge) {
        this.totalExtraCharge = totalExtraCharge;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getUnloadingFee() {
        return unloadingFee;
    }

    public void setUnloadingFee(String unloadingFee) {
        this.unloadingFee = unloadingFee;
    }
}
