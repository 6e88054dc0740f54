package com.alvozo.transport.bean;

/**
 *  事故申诉页-确认(或不确认)内容
 */
public class ConfirmResponse {
}
