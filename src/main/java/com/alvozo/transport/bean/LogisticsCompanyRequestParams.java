/*
 * Paging request for logistics companies that holds only a page number and a page size, with no
 * filter object.
 */
package com.alvozo.transport.bean;

/** 物流公司分页请求参数 */
public class LogisticsCompanyRequestParams {
    private int currentPage;
    private int pageSize;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
