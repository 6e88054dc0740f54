/*
 * Filter that carries only an account id, set through its single setter.
 */
package com.alvozo.transport.bean;

/** 线上优惠券筛选条件 */
public class OnlineCouponsVo {
    private String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
