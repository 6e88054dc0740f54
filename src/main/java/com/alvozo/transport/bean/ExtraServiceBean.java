/*
 * Describes one extra vehicle service option. Its id, name, free flag, price, description and
 * return money are all Strings, and it adds a separate checked flag. Nothing here checks that
 * isfree holds one of the codes listed in its field comment.
 */
package com.alvozo.transport.bean;

/** 额外车辆服务列表 */
public class ExtraServiceBean {
    /** CARTYPE:货车       PEOPLETYPE:司机*/
    private String extraId;
    /** 如果订单时间在晚上八点到早上五点之间的话，显示此字段夜间费用*/
    private String extraName;
    /** ISFREE:是（有条件可以免费取派货）       FREE:否（不可以取派货，必须收费）    FREETWO:免费取货收费派货  FREEONE:免费派货收费取货*/
    private String isfree;
    /** 价格（如果司机和收货主同意则加上此费用）*/
    private String extraPrice;
    /** 取派描述      */
    private String extraDes;
    /** 收货主选中多少购买多少*/
    private String returnMoney;


    /**
     * Starts false for each new item. It changes only through setChecked and is independent of
     * every String field.
     */
    private boolean isChecked = false;

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    /**
     * The price is text. Nothing here parses it, so an empty or non-numeric value is returned
     * unchanged.
     */
    public String getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }

    public String getExtraDes() {
        return extraDes;
    }

    public void setExtraDes(String extraDes) {
        this.extraDes = extraDes;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Flips only the local checked flag. It does not recompute the price or any other field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }
}
