/*
 * One page of the goods board, made of a list of nested ListBean entries and the total page count.
 * Each ListBean is read-only and describes one shipment: its creation time, its distance, the
 * city, area and via address at each end, the goods name, volume and weight, and the total amount.
 */
package com.alvozo.transport.bean;

import java.util.List;

/** 货源大厅分页结果 */
public class GoodsListBean {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /** 货源条目 */
    public static class ListBean {
        private long createTime;
        /**
         * distance and totalAmount are doubles, while goods volume and weight stay strings.
         */
        private double distance;
        private String startCity;
        private String startArea;
        /**
         * Each end of the route comes as three separate parts (city, area and via address), so any
         * one-line display has to join them.
         */
        private String startViaAddress;
        private String endCity;
        private String endArea;
        private String endViaAddress;
        private String goodsName;
        private String goodsVolume;
        private String goodsWeight;
        private double totalAmount;

        public long getCreateTime() {
            return createTime;
        }

        public double getDistance() {
            return distance;
        }

        public String getStartCity() {
            return startCity;
        }

        public String getStartArea() {
            return startArea;
        }

        public String getStartViaAddress() {
            return startViaAddress;
        }

        public String getEndCity() {
            return endCity;
        }

        public String getEndArea() {
            return endArea;
        }

        public String getEndViaAddress() {
            return endViaAddress;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsVolume() {
            return goodsVolume;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
