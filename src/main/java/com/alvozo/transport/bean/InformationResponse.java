/*
 * One page of InformationItemBean notices along with the total number of pages.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 公告分页结果 */
public class InformationResponse {
    private List<InformationItemBean> list;
    private int totalPage;

    public List<InformationItemBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
