/*
 * Paging request for wallet records: a page number, a page size and a FilterConditionBean as vo,
 * all set through write-only setters.
 */
package com.alvozo.transport.bean;

/** 充值记录分页请求参数 */
public class MyWalletDetailRequestParam {
    private int currentPage;
    private int pageSize;
    private FilterConditionBean vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(FilterConditionBean vo) {
        this.vo = vo;
    }
}
