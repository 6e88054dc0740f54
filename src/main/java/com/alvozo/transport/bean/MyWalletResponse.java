/*
 * Holds a wallet reply: a coupon count read from the JSON key "count" and a nested MyWalletBean.
 */
package com.alvozo.transport.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 获取钱包接口返回值
 */

public class MyWalletResponse {

    /**
     * Gson fills this from the key "count"; the "0" initializer remains when the reply omits that
     * key.
     */
    @SerializedName("count")
    private String couponCount="0";

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    private MyWalletBean mywallet;

    public MyWalletBean getMywallet() {
        return mywallet;
    }

    public void setMywallet(MyWalletBean mywallet) {
        this.mywallet = mywallet;
    }
}
