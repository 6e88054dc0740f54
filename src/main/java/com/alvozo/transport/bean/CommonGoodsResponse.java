/*
 * One page of CommonGoodsItemBean entries together with the total page count.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 常用物品分页结果 */
public class CommonGoodsResponse {
    private List<CommonGoodsItemBean> list;
    private int totalPage;

    public List<CommonGoodsItemBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
