/*
 * One page of GoodsManagerItem entries together with the total page count.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 货运订单分页结果 */
public class GoodsManagerResponse {
    private List<GoodsManagerItem> list;
    private int totalPage;

    public List<GoodsManagerItem> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
