/*
 * Pairs an extra-service id with a remark. Both are plain Strings with no checks, and each has a
 * getter and setter.
 */
package com.alvozo.transport.bean;

/**
 * 额外车辆服务列表 被取货，派货页-附加信息（extraServiceDtoList）参数
 */
public class ExtraServiceDtoList {
    /** 方称呼       */
    private String extraId;
    /** 场地规则范围*/
    private String remark ;

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
