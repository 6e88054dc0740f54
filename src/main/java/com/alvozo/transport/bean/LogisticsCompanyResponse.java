/*
 * Wraps an ArrayList of LogisticsCompanyItemBean entries; unlike the paged results here, it has no
 * total page count.
 */
package com.alvozo.transport.bean;

import java.util.ArrayList;

/** 物流公司列表 */
public class LogisticsCompanyResponse {
    private ArrayList<LogisticsCompanyItemBean> list;

    public ArrayList<LogisticsCompanyItemBean> getList() {
        return list;
    }
}
