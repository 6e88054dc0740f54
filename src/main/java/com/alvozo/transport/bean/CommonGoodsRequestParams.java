/*
 * Paging request for frequently used goods: a page number, a page size and a BaseVo filter, all
 * set through write-only setters.
 */
package com.alvozo.transport.bean;

/** 常用物品分页请求参数 */
public class CommonGoodsRequestParams {
    private int currentPage;
    private int pageSize;
    private BaseVo vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(BaseVo vo) {
        this.vo = vo;
    }
}
