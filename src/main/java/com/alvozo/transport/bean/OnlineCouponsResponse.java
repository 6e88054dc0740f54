/*
 * One page of OnlineCouponsBean entries together with the total page count.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 线上优惠券分页结果 */
public class OnlineCouponsResponse {
    private List<OnlineCouponsBean> list;
    private int totalPage;

    public List<OnlineCouponsBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
