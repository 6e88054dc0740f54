package com.alvozo.transport.bean;

public class PayChannel {
    private String payChannel ;
     // type: ANFAPAY 余额支付 ,ALIPAY 支付宝支付,WXPAY 微信支付，BALANCEPAY：智能付支付

    public PayChannel(String payChannel) {
        // Set once here; changing the channel means a new instance.
        this.payChannel = payChannel;
    }
}
