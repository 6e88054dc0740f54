package com.alvozo.transport.base;

/**
 * com.alvozo.transport.base
 * <p>
 * BusEvent 事件
 */
public class BusEvent {
}
