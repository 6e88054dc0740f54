/*
 * Describes one online coupon or reward record; every field is a String except reward, which is a
 * double. The getters and setters only copy values in and out, so any parsing of prices, grades or
 * status codes happens in callers.
 */
package com.alvozo.transport.bean;

public class OnlineCouponDetailBean {

    /**
     * areaCode : 2
     * carType : 63吨
     * endPrice : 45
     * id : 1838b042-c419-4768-9b8c-c8dab0b132c0
     * orderNum : 795bb34a-526b-465c-a82d-c0958021089c
     * reward : 43
     * rewardGrade : 2
     * rewardMax : 250
     * serivceCode :
     * startPrice : 45
     * usingStatus : 1
     */

    private String areaCode;
    private String carType;
    /**
     * endPrice and startPrice are both "45" in the sample; nothing here enforces an order between
     * them.
     */
    private String endPrice;
    private String id;
    private String orderNum;
    /**
     * reward is the only numeric field; a bean whose reward was never set reports 0.0, not null,
     * so callers cannot tell an absent reward from zero.
     */
    private double reward=0;
    private String rewardGrade;
    private String rewardMax;
    private String serivceCode;
    private String startPrice;
    /**
     * usingStatus holds a code such as "1" from the sample as text; compare it as a string, not a
     * number.
     */
    private String usingStatus;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public String getRewardGrade() {
        return rewardGrade;
    }

    public void setRewardGrade(String rewardGrade) {
        this.rewardGrade = rewardGrade;
    }

    public String getRewardMax() {
        return rewardMax;
    }

    public void setRewardMax(String rewardMax) {
        this.rewardMax = rewardMax;
    }

    public String getSerivceCode() {
        return serivceCode;
    }

    public void setSerivceCode(String serivceCode) {
        this.serivceCode = serivceCode;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getUsingStatus() {
        return usingStatus;
    }

    public void setUsingStatus(String usingStatus) {
        this.usingStatus = usingStatus;
    }
}
