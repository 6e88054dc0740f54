/*
 * Groups a reward total, a maximum and a list of per-item rewards (OnlineCouponsItemBean) into one
 * reply object; values pass through unchanged.
 */
package com.alvozo.transport.bean;

import java.util.List;

public class OnlineCouponsBean {

    /**
     * rewardMax : 0
     * rewardSumAll : 118
     * aflcUserRewardList : [{"carType":"15吨","rewardMax":0,"rewardSum":118,"serivceCode":"","tradeTime":1529433234},{"carType":"4.2米","rewardMax":0,"rewardSum":0,"serivceCode":"","tradeTime":1529495913}]
     */

    private String rewardMax;
    private String rewardSumAll;
    /**
     * The list is returned by reference and stays null until set, so callers should check for null
     * before iterating; any change they make is seen through this bean.
     */
    private List<OnlineCouponsItemBean> aflcUserRewardList;

    public String getRewardMax() {
        return rewardMax;
    }

    public void setRewardMax(String rewardMax) {
        this.rewardMax = rewardMax;
    }

    public String getRewardSumAll() {
        return rewardSumAll;
    }

    public void setRewardSumAll(String rewardSumAll) {
        this.rewardSumAll = rewardSumAll;
    }

    public List<OnlineCouponsItemBean> getAflcUserRewardList() {
        return aflcUserRewardList;
    }

    public void setAflcUserRewardList(List<OnlineCouponsItemBean> aflcUserRewardList) {
        this.aflcUserRewardList = aflcUserRewardList;
    }

}
