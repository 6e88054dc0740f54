/*
 * Holds a single text field that is read through getText and has no setter.
 */
package com.alvozo.transport.bean;

/** JMessage 自定义消息 */
public class JMessageBean {
    private String text;

    public String getText() {
        return text;
    }
}
