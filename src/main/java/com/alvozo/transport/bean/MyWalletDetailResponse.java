/*
 * Holds one list of MyWalletDetailBean entries, without a total page count.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 充值记录分页结果 */
public class MyWalletDetailResponse {
    private List<MyWalletDetailBean> list;

    public List<MyWalletDetailBean> getList() {
        return list;
    }
}
