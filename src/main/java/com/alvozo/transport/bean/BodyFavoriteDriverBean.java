/*
 * Paging request for favourite drivers that carries only a page number and a page size; unlike the
 * other paging requests here, it has no vo filter.
 */
package com.alvozo.transport.bean;

/** 常用运力分页请求参数 */
public class BodyFavoriteDriverBean {
    private int currentPage;
    private int pageSize;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
