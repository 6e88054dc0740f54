/*
 * Paging request for online coupons: a page number, a page size and an OnlineCouponsVo filter set
 * through setVo.
 */
package com.alvozo.transport.bean;

/** 线上优惠券分页请求参数 */
public class OnlineCouponsRequestParam {
    private int currentPage;
    private int pageSize;
    private OnlineCouponsVo vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(OnlineCouponsVo vo) {
        this.vo = vo;
    }
}
