/*
 * Read-only, serializable tracking entry that pairs a long creation time with a description of the
 * operation.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

/** 订单跟踪记录 */
public class OrderFollowingItem implements Serializable {
    private long createTime;
    private String operation;

    public long getCreateTime() {
        return createTime;
    }

    public String getOperation() {
        return operation;
    }
}
