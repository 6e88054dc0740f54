/*
 * Describes one coupon in a user's coupon list. It holds location, coupon identity, validity
 * times, discount amounts, code values with their display names, and two boolean flags that
 * getters and setters read and toggle. Almost every value is a String. The exceptions are
 * remissionDiscount (double), conditionDeduction (int) and the two flags, so a missing numeric
 * value reads as 0 or 0.0 and a missing flag reads as false.
 */
package com.alvozo.transport.bean;

/**
 * 我的优惠券-请求参数
 */
public class DiscountCouponItemBean {
    //所在省
    private String province;
    //所在市
    private String city;
    //所在区
    private String area;
    //区域名称
    private String areaCode;
    //优惠卷名称
    private String couponName;

    /**
     * This is the only floating-point amount in the class. Sums built from it can carry binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so format it before showing it.
     */
    private double remissionDiscount;
    //优惠抵扣条件
    private int conditionDeduction;
    //服务品类
    private String serivceCode;
    //车辆品类
    private String carType;
    //优惠劵周期开始时间
    private String startTime;
    //发放时间
    private String grantTime;
    //优惠劵周期结束时间
    private String endTime;
    //使用订单单号
    private String orderSerial;
    /**
     * The identifying and status values below are all plain Strings. None of them is parsed or
     * validated here.
     */
    private String userId;
    private String couponType;
    private String mobile;
    private String couponNumCode;
    /**
     * couponNum and couponNumCode are separate values, and neither is derived from the other in
     * this class.
     */
    private String couponNum;
    /**
     * This amount is text, while remissionDiscount is a double. Comparing or adding the two needs
     * an explicit parse.
     */
    private String orderDiscountAmount;
    /**
     * Holds the status code. The matching text for display is kept separately in couponStatusName.
     */
    private String couponStatus;
    /**
     * Stored as given. This class gives the value no meaning and reads nothing from it.
     */
    private String ifvouchersuperposition;
    private String id;
    //服务品类的描述
    private String serivceName;
    //车辆品类描述
    private String carTypeName;
    //优惠券描述
    private String couponTypeName;
    //优惠券状态描述
    private String couponStatusName;


    /**
     * Starts false on every new instance. Only setShowDetail changes it afterwards.
     */
    private boolean isShowDetail = false;

    /**
     * Has no initializer, so it is false until setCanUse is called.
     */
    private boolean isCanUse;





    /**
     * The accessors are named isCanUse/setCanUse, so bean-style tools see the property as
     * "canUse", while the field itself is named isCanUse.
     */
    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getSerivceCode() {
        return serivceCode;
    }

    public void setSerivceCode(String serivceCode) {
        this.serivceCode = serivceCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getIfvouchersuperposition() {
        return ifvouchersuperposition;
    }

    public void setIfvouchersuperposition(String ifvouchersuperposition) {
        this.ifvouchersuperposition = ifvouchersuperposition;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Returns the primitive double, so an unset value reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    public double getRemissionDiscount() {
        return remissionDiscount;
    }

    public void setRemissionDiscount(double remissionDiscount) {
        this.remissionDiscount = remissionDiscount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCouponNumCode() {
        return couponNumCode;
    }

    public void setCouponNumCode(String couponNumCode) {
        this.couponNumCode = couponNumCode;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * Returns the primitive int. An unset deduction condition reads as 0, the same as an explicit
     * zero.
     */
    public int getConditionDeduction() {
        return conditionDeduction;
    }

    public void setConditionDeduction(int conditionDeduction) {
        this.conditionDeduction = conditionDeduction;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(String orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The property is exposed as "showDetail" through isShowDetail/setShowDetail, while the field
     * is named isShowDetail.
     */
    public boolean isShowDetail() {
        return isShowDetail;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public String getSerivceName() {
        return serivceName;
    }

    public void setSerivceName(String serivceName) {
        this.serivceName = serivceName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponStatusName() {
        return couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
