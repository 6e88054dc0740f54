/*
 * One page of OrderManagerBean entries together with the total page count.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 订单分页结果 */
public class OrderManagerResponse {
    private List<OrderManagerBean> list;
    private int totalPage;

    public List<OrderManagerBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
