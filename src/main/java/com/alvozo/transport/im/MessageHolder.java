/*
 * Holds one JMessageTextBean, null until set; the getter returns the same reference that was last
 * stored.
 */
package com.alvozo.transport.im;

import com.alvozo.transport.bean.JMessageTextBean;

/**
 * 这里存储 JMessageTextBean（封装好的文本消息）
 */
public class MessageHolder {
    private JMessageTextBean message = null;

    public JMessageTextBean getMessage() {
        return message;
    }

    public void setMessage(JMessageTextBean message) {
        this.message = message;
    }
}
