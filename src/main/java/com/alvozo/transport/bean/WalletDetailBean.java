package com.alvozo.transport.bean;

/**
 * 钱包清单实体类
 */

public class WalletDetailBean {

}
