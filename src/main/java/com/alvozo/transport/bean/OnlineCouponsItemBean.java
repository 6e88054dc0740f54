/*
 * Holds one entry of the reward list: car type, reward sum and max, a service code and a trade
 * time, all as strings with plain accessors.
 */
package com.alvozo.transport.bean;

public class OnlineCouponsItemBean {

    /**
     * carType : 15吨
     * rewardMax : 0
     * rewardSum : 118
     * serivceCode :
     * tradeTime : 1529433234
     */

    private String carType;
    private String rewardMax;
    private String rewardSum;
    /**
     * serivceCode may be an empty string, as in the sample.
     */
    private String serivceCode;
    /**
     * tradeTime is text such as "1529433234"; convert it before any time arithmetic, because
     * nothing here parses it.
     */
    private String tradeTime;

    public String getSerivceCode() {
        return serivceCode;
    }

    public void setSerivceCode(String serivceCode) {
        this.serivceCode = serivceCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRewardSum() {
        return rewardSum;
    }

    public void setRewardSum(String rewardSum) {
        this.rewardSum = rewardSum;
    }

    public String getRewardMax() {
        return rewardMax;
    }

    public void setRewardMax(String rewardMax) {
        this.rewardMax = rewardMax;
    }
}
