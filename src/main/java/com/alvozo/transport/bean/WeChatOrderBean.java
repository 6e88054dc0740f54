/*
 * Holds the parameters of a WeChat payment order as strings. With only getters and no setters or
 * constructor, the private fields can be filled only by reflection, for example by a JSON mapper.
 */
package com.alvozo.transport.bean;

/** 微信支付参数 */
public class WeChatOrderBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packagename;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getSign() {
        return sign;
    }
}
