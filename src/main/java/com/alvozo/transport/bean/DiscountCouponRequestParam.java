/*
 * Paging request for coupons: a page number, a page size and a DiscountCouponFilterBean as vo,
 * with vo null until set.
 */
package com.alvozo.transport.bean;

/** 优惠券分页请求参数 */
public class DiscountCouponRequestParam {
    private int currentPage;
    private int pageSize;
    private DiscountCouponFilterBean vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(DiscountCouponFilterBean vo) {
        this.vo = vo;
    }
}
