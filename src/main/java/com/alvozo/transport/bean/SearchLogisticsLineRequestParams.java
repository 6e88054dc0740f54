/*
 * Paging request for logistics lines: a page number, a page size and a SearchLogisticsLineVoBean
 * as vo, which holds the route query.
 */
package com.alvozo.transport.bean;

/** 物流线路分页请求参数 */
public class SearchLogisticsLineRequestParams {
    private int currentPage;
    private int pageSize;
    private SearchLogisticsLineVoBean vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(SearchLogisticsLineVoBean vo) {
        this.vo = vo;
    }
}
