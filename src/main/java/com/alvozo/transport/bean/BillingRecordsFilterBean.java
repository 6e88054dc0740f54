/*
 * Filter holding a single start date string, which can only be written through its setter.
 */
package com.alvozo.transport.bean;

/** 计费记录筛选条件 */
public class BillingRecordsFilterBean {
    private String startDate;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
