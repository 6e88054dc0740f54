/*
 * Paging request for freight orders: a page number, a page size and a GoodsManageFilterParams as
 * vo, all set through write-only setters.
 */
package com.alvozo.transport.bean;

/** 货运订单分页请求参数 */
public class GoodsManageRequestParams {
    private int currentPage;
    private int pageSize;
    private GoodsManageFilterParams vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(GoodsManageFilterParams vo) {
        this.vo = vo;
    }
}
