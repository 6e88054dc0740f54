package com.alvozo.transport.bean;

/**
 * 雇佣司机页-生成预充值单
 */
public class CreateRechargeResponse {
}
