/*
 * Paging request for billing records made of a page number, a page size and a
 * BillingRecordsFilterBean as vo, all set through write-only setters.
 */
package com.alvozo.transport.bean;

/** 计费记录分页请求参数 */
public class BillingRecordsRequestParam {
    private int currentPage;
    private int pageSize;
    /**
     * vo stays null until setVo is called.
     */
    private BillingRecordsFilterBean vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(BillingRecordsFilterBean vo) {
        this.vo = vo;
    }
}
