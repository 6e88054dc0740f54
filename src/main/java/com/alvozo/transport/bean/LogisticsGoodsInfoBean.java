package com.alvozo.transport.bean;

/** 物品信息事件: the same four fields as GoodsInfoItemBean (EventBus) */
public class LogisticsGoodsInfoBean extends GoodsInfoItemBean {
}
