/*
 * Holds one selected logistics company and an int index through plain getters and setters with no
 * checks. The index starts at 0 and the company starts null.
 */
package com.alvozo.transport.ui.breakbulk.model;

import com.alvozo.transport.bean.LogisticsCompanyItemBean;

public class CompanySelectionModel {
    private LogisticsCompanyItemBean company;
    private int index = 0;

    public LogisticsCompanyItemBean getCompany() {
        return company;
    }

    public void setCompany(LogisticsCompanyItemBean company) {
        this.company = company;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
