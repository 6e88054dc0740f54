/*
 * Holds no fields or logic; an instance carries meaning only through its type.
 */
package com.alvozo.transport.ui.user.entity;

/**
 * @description
 * 标记类
 */
public class HeadPicUpdatedEvent {
    public HeadPicUpdatedEvent() {
    }
}
