/*
 * Paging request for notices: a page number, a page size and an InformationVo filter, with vo null
 * until set.
 */
package com.alvozo.transport.bean;

/** 公告分页请求参数 */
public class InformationRequestParam {
    private int currentPage;
    private int pageSize;
    private InformationVo vo;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(InformationVo vo) {
        this.vo = vo;
    }
}
