/*
 * Holds a record-filter value: an int income type (-1, 1 or 0 per its comment) and a long start
 * date. Neither value is checked.
 */
package com.alvozo.transport.bean;

/** 收支记录筛选过滤网络请求参数 */
public class FilterConditionBean {
    /** 收入类型（全部：-1，收入：1，支出:0）*/
    private int incomeType;
    /** 开始时间*/
    private long startDate;

    public int getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
    }

    /**
     * Returns the primitive long, so an unset start date reads as 0.
     */
    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
