package com.alvozo.transport.bean;

/**    货物管理页-条件筛选的网络请求参数 */
public class GoodsManageFilterParams {


    /**
     *  支付状态（1,已支付  0、为支付）
     */
    private String payStatus;

    /**
     *  订单状态（TOBEGIVE：待取货、已下单（1.TOBEGIVE:待取货、已下单 2.TOBETAKE:待派货、 3.已取货 4.待补员、未接单（森享行）5.待司机确认 6.待取货已接单（发货方的） 7.待派货已接单（收货方的） 8.已取消 9.已派货（删除）  1-已预付款（棉花物流） 2.待公司确认（棉花物流） 3.公司已确认  4.小易儿已接单  5.司机已到达（出发地装货）  6.装货完毕 7.司机已到目的地（目的地装货）  8.卸货完毕  9.已评价 10.用户取消（物流） 11.承运人取消（物流） ）
     */
    private String orderStatus;
    /**
     *   //1.TOBEGIVE:待取货(等待司机接单) 2.TOBETAKE:待派货(已被司机接单) 3.FINISH_ORDER:已完成(待评价) 4.evaluate:已评价(已完成) 5.cancel:超时未完成(订单被取消) 6.COMPLAIN:投诉(小易儿投诉订单) 7.CPBACK:商品退回(小易儿货物退回)
     */
    private String parentOrderStatus;

    /**
     * 订单类型（ONEORDER:一口价   FREIGHT:运费     BID:竟价     ONECALL:闪送      PRIVATE:尊享      UNIONTAXI:合乘车）
     */
    private String orderDataType;

    /**
     *  订单号
     */
    private String orderSerial;

    /**
     *  使用时间
     */
    private String useTime;



    /**
     * All filters start null, and unset ones stay null.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Taken as text. The documented values mix named codes such as TOBEGIVE with digits, and the
     * same digits appear in two lists, so the digit alone does not say which status is meant.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * A separate filter from orderStatus; set each on its own.
     */
    public String getParentOrderStatus() {
        return parentOrderStatus;
    }

    public void setParentOrderStatus(String parentOrderStatus) {
        this.parentOrderStatus = parentOrderStatus;
    }

    public String getOrderDataType() {
        return orderDataType;
    }

    public void setOrderDataType(String orderDataType) {
        this.orderDataType = orderDataType;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
