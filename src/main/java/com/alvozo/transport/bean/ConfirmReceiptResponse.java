package com.alvozo.transport.bean;

/**
 * 全部物流订单页-确认收货
 */
public class ConfirmReceiptResponse {
}
