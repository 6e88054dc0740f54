/*
 * One page of BillingRecordBean items plus the total page count, both exposed read-only.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 计费记录分页结果 */
public class BillingRecordsResponse {
    private List<BillingRecordBean> list;
    private int totalPage;

    public List<BillingRecordBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
