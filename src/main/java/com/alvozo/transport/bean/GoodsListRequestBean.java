/*
 * Paging request for the goods board with a nested VoBean filter that holds a start location, an
 * end location and a price order. currentPage is the only field with a getter, so a caller can
 * read back which page it asked for, for example to request the next one.
 */
package com.alvozo.transport.bean;

/** 货源大厅分页请求参数 */
public class GoodsListRequestBean {
    private int currentPage;
    private int pageSize;
    private VoBean vo;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVo(VoBean vo) {
        this.vo = vo;
    }

    /** 货源筛选条件 */
    public static class VoBean {
        private String startLocation;
        private String endLocation;
        private String priceOrder;

        public void setStartLocation(String startLocation) {
            this.startLocation = startLocation;
        }

        public void setEndLocation(String endLocation) {
            this.endLocation = endLocation;
        }

        public void setPriceOrder(String priceOrder) {
            this.priceOrder = priceOrder;
        }
    }
}
