/*
 * One page of DiscountCouponItemBean entries along with the total number of pages.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 优惠券分页结果 */
public class DiscountCouponResponse {
    private List<DiscountCouponItemBean> list;
    private int totalPage;

    public List<DiscountCouponItemBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
