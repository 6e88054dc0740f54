/*
 * Read-only message body made of an int msgType and its data as a string.
 */
package com.alvozo.transport.bean;

/** IM 消息内容 */
public class JMessageTextBean {
    private int msgType;
    private String data;

    public int getMsgType() {
        return msgType;
    }

    public String getData() {
        return data;
    }
}
