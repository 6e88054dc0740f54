package com.alvozo.transport.bean;

/**
 * 注册页-获得注册短信验证码
 */
public class GetCodeSmsBean {
}
