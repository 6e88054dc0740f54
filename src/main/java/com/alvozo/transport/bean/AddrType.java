/*
 * Immutable holder for one int type, set once in the constructor and only read back afterwards.
 */
package com.alvozo.transport.bean;

/** 地址类型事件 (EventBus) */
public class AddrType {
    private int type;

    public int getType() {
        return type;
    }

    public AddrType(int type) {
        this.type = type;
    }
}
