/*
 * Wraps one string that the constructor fixes and getText returns unchanged, null included.
 */
package com.alvozo.transport.ui.user.entity;

/**
 * @description
 * 字符串 包装类
 */
public class StringHolder {
    private String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
