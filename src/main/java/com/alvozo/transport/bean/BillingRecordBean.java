/*
 * Holds one period's billing summary: income and expense totals as strings, a category time label,
 * and the list of individual billing records under it.
 */
package com.alvozo.transport.bean;

import java.util.List;

public class BillingRecordBean {
    private String incomeTotal;//本月收入汇总
    private String expendTotal;//本月支出汇总
    /**
     * The setter keeps the given list reference rather than a copy, and the field is null until
     * set.
     */
    private List<BillingRecordItemBean> payment;//账户余额支出收入列表
    /**
     * Free text with no format checked here; the item bean has a field of the same name.
     */
    private String categoryTime;

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getExpendTotal() {
        return expendTotal;
    }

    public void setExpendTotal(String expendTotal) {
        this.expendTotal = expendTotal;
    }

    public List<BillingRecordItemBean> getPayment() {
        return payment;
    }

    public void setPayment(List<BillingRecordItemBean> payment) {
        this.payment = payment;
    }

    public String getCategoryTime() {
        return categoryTime;
    }

    public void setCategoryTime(String categoryTime) {
        this.categoryTime = categoryTime;
    }
}
