/*
 * Collects the parameters for publishing a goods shipment: a goods item list, an address list of
 * PublishGoodsAddressItemBean, start and end regions and point ids, fees, door-service flags,
 * loading time, order classification codes, the shipper, and the user's current location. Every
 * value except the two lists is a String, amounts, flags and coordinates included. Every accessor
 * reads or writes one field unchanged with no validation or defaulting, so each field is null
 * until set.
 */
package com.alvozo.transport.bean;

import java.util.List;

public class PublishGoodsInfoRequestParams {
    /**
     * Both lists are stored by reference, so a list changed after it has been set changes in the
     * request as well.
     */
    private List<GoodsInfoItemBean> aflcFCLOrderGoodsDtoList;
    private List<PublishGoodsAddressItemBean> aflcOrderAddressWebDtoList;
    /**
     * clientIp is free text; no format is checked here.
     */
    private String clientIp;
    private String ein; // 业务归属编码
    /**
     * The start and end region fields describe the route apart from aflcOrderAddressWebDtoList.
     * This class derives neither from the other, so nothing here keeps them consistent.
     */
    private String endArea;
    private String endCity;
    /**
     * endPointId and startPointId are plain strings with no link checked against the address
     * items' id values.
     */
    private String endPointId;
    private String endProvince;
    /**
     * The accessors carry the same spelling as the field, getExtraRrice and setExtraRrice, so
     * renaming the field means renaming both of them.
     */
    private String extraRrice;              // 服务费
    private String goodsPrice;              // 货物费
    private String invoiceTitle;
    /**
     * These flags are strings, and when unset they are null, which matches neither "0" nor "1".
     */
    private String isDoorDelivery;          // 0:不送货上门; 1：送货上门
    private String isDoorPickUp;            // 0:不门到门; 1：门到门
    /**
     * loadingTime and loadingTimeFragment are two independent strings; no date or time format is
     * enforced or parsed.
     */
    private String loadingTime;
    private String loadingTimeFragment;
    private String memberType;
    /**
     * orderClass, orderDataType, orderFrom and payerCategory are all codes compared as text, and
     * none is checked against the values listed beside it.
     */
    private String orderClass;              // 1：整车 ; 2：零担
    private String orderDataType;           // 0:默认; 1：历史订单集合
    /**
     * The class neither splits nor joins this value, so the caller builds the comma-joined string
     * itself; for example, codes A and B go in as "A,B".
     */
    private String orderExtraCodes;         // 额外服务编码·逗号拼接
    private String orderFrom;               // 2:支付端app
    private String payerCategory;           // 账单类型:0:一般; 1:账期
    private String remark;
    private String shipperId;
    private String startArea;
    private String startCity;
    private String startPointId;
    private String startProvince;
    private String title;
    /**
     * totalAmount, goodsPrice, extraRrice and valuationCost are separate strings, and the class
     * computes no sum across them.
     */
    private String totalAmount;
    private String transportRangePublishId;
    private String userCurrentAddress;
    private String userCurrentAddressName;
    private String userCurrentAreaCode;
    /**
     * The current location is kept as two separate latitude and longitude strings, whereas the
     * address items hold their coordinate in a single string.
     */
    private String userCurrentLatitude;
    private String userCurrentLongitude;
    private String valuationCost;
    private String wlId;
    private String wlName;

    public String getPayerCategory() {
        return payerCategory;
    }

    public void setPayerCategory(String payerCategory) {
        this.payerCategory = payerCategory;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getEin() {
        return ein;
    }

    public void setEin(String ein) {
        this.ein = ein;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndPointId() {
        return endPointId;
    }

    public void setEndPointId(String endPointId) {
        this.endPointId = endPointId;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public String getExtraRrice() {
        return extraRrice;
    }

    public void setExtraRrice(String extraRrice) {
        this.extraRrice = extraRrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getIsDoorDelivery() {
        return isDoorDelivery;
    }

    public void setIsDoorDelivery(String isDoorDelivery) {
        this.isDoorDelivery = isDoorDelivery;
    }

    public String getIsDoorPickUp() {
        return isDoorPickUp;
    }

    public void setIsDoorPickUp(String isDoorPickUp) {
        this.isDoorPickUp = isDoorPickUp;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getLoadingTimeFragment() {
        return loadingTimeFragment;
    }

    public void setLoadingTimeFragment(String loadingTimeFragment) {
        this.loadingTimeFragment = loadingTimeFragment;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getOrderClass() {
        return orderClass;
    }

    public void setOrderClass(String orderClass) {
        this.orderClass = orderClass;
    }

    public String getOrderDataType() {
        return orderDataType;
    }

    public void setOrderDataType(String orderDataType) {
        this.orderDataType = orderDataType;
    }

    public String getOrderExtraCodes() {
        return orderExtraCodes;
    }

    public void setOrderExtraCodes(String orderExtraCodes) {
        this.orderExtraCodes = orderExtraCodes;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartPointId() {
        return startPointId;
    }

    public void setStartPointId(String startPointId) {
        this.startPointId = startPointId;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTransportRangePublishId() {
        return transportRangePublishId;
    }

    public void setTransportRangePublishId(String transportRangePublishId) {
        this.transportRangePublishId = transportRangePublishId;
    }

    public String getUserCurrentAddress() {
        return userCurrentAddress;
    }

    public void setUserCurrentAddress(String userCurrentAddress) {
        this.userCurrentAddress = userCurrentAddress;
    }

    public String getUserCurrentAddressName() {
        return userCurrentAddressName;
    }

    public void setUserCurrentAddressName(String userCurrentAddressName) {
        this.userCurrentAddressName = userCurrentAddressName;
    }

    public String getUserCurrentAreaCode() {
        return userCurrentAreaCode;
    }

    public void setUserCurrentAreaCode(String userCurrentAreaCode) {
        this.userCurrentAreaCode = userCurrentAreaCode;
    }

    public String getUserCurrentLatitude() {
        return userCurrentLatitude;
    }

    public void setUserCurrentLatitude(String userCurrentLatitude) {
        this.userCurrentLatitude = userCurrentLatitude;
    }

    public String getUserCurrentLongitude() {
        return userCurrentLongitude;
    }

    public void setUserCurrentLongitude(String userCurrentLongitude) {
        this.userCurrentLongitude = userCurrentLongitude;
    }

    public String getValuationCost() {
        return valuationCost;
    }

    public void setValuationCost(String valuationCost) {
        this.valuationCost = valuationCost;
    }

    public String getWlId() {
        return wlId;
    }

    public void setWlId(String wlId) {
        this.wlId = wlId;
    }

    public String getWlName() {
        return wlName;
    }

    public void setWlName(String wlName) {
        this.wlName = wlName;
    }

    /**
     * Returns the stored list itself, which is null, not empty, if the setter was never called.
     */
    public List<GoodsInfoItemBean> getAflcFCLOrderGoodsDtoList() {
        return aflcFCLOrderGoodsDtoList;
    }

    public void setAflcFCLOrderGoodsDtoList(List<GoodsInfoItemBean> aflcFCLOrderGoodsDtoList) {
        this.aflcFCLOrderGoodsDtoList = aflcFCLOrderGoodsDtoList;
    }

    public List<PublishGoodsAddressItemBean> getAflcOrderAddressWebDtoList() {
        return aflcOrderAddressWebDtoList;
    }

    public void setAflcOrderAddressWebDtoList(List<PublishGoodsAddressItemBean> aflcOrderAddressWebDtoList) {
        this.aflcOrderAddressWebDtoList = aflcOrderAddressWebDtoList;
    }
}
