/*
 * Carries the details of one goods order as plain fields with getters and setters, and can be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * walk the fields in one shared order, which is not the declaration order, and each read must line
 * up with the write at the same position. The nested expenses object and the goods list are handed
 * to their own Parcelable code, while the address list goes through the Parcel's generic list
 * writer. CREATOR is the entry point the platform uses to rebuild single instances and arrays.
 */
package com.alvozo.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every value except createTime, orderExpenses and the two lists is stored as a String, so no
 * numeric or boolean checking happens here and any of them may be null until set.
 */
public class GoodsOrderDetailResponse implements Parcelable {

    private String wlId;
    private String startPointId;
    private String endPointId;
    private String memberType;
    private String wlName;
    private String transportRangePublishId;
    private String orderClass;
    private String loadingTimeFragment;
    private String loadingTime;
    private String title;
    private String totalAmount;
    private String shipperId;
    private String orderFrom;
    /**
     * The only primitive field: it stays 0 when never set and is parcelled with writeLong, so
     * unlike the strings it cannot carry null.
     */
    private long createTime;
    private String clientIp;
    private String startProvince;
    private String startCity;
    private String startArea;
    private String endProvince;
    private String endCity;
    private String endArea;
    private String orderDataType;
    private String isDoorPickUp;
    private String goodsPrice;
    private String valuationCost;
    private String remark;
    private String orderExtraCodes;
    private String extraRrice;//加价金额
    private String invoiceTitle;
    private String ein;//税号

    /**
     * Kept as a String, unlike the boolean door-delivery flag in LogisticsExtraServiceParams, so
     * moving a value between the two needs an explicit conversion.
     */
    private String isDoorDelivery;//是否要求送货
    private String payTimeType;//付款期限

    private String orderStatus;
    private String loadingTimeFragmentName;

    private String interestedCount; //查看人数
    private String orderExtraCodesName;
    private String parentOrderStatusName;//主订单状态
    private String userCurrentLongitude;//用户当前经度
    private String userCurrentLatitude;//用户当前纬度
    private String userCurrentAreaCode;//用户当前地址邮编
    private String userCurrentAddress;
    private String userCurrentAddressName;

    /**
     * Nested Parcelable, written with writeParcelable, which records its class name, and read back
     * with the OrderExpensesBean class loader so its CREATOR can be found.
     */
    private OrderExpensesBean orderExpenses;

    public String getOrderExtraCodesName() {
        return orderExtraCodesName;
    }

    public void setOrderExtraCodesName(String orderExtraCodesName) {
        this.orderExtraCodesName = orderExtraCodesName;
    }

    public String getParentOrderStatusName() {
        return parentOrderStatusName;
    }

    public void setParentOrderStatusName(String parentOrderStatusName) {
        this.parentOrderStatusName = parentOrderStatusName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getInterestedCount() {
        return interestedCount;
    }

    public void setInterestedCount(String interestedCount) {
        this.interestedCount = interestedCount;
    }

    public String getWlId() {
        return wlId;
    }

    public void setWlId(String wlId) {
        this.wlId = wlId;
    }

    public String getStartPointId() {
        return startPointId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setStartPointId(String startPointId) {
        this.startPointId = startPointId;
    }

    public String getEndPointId() {
        return endPointId;
    }

    public void setEndPointId(String endPointId) {
        this.endPointId = endPointId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getWlName() {
        return wlName;
    }

    public void setWlName(String wlName) {
        this.wlName = wlName;
    }

    public String getTransportRangePublishId() {
        return transportRangePublishId;
    }

    public void setTransportRangePublishId(String transportRangePublishId) {
        this.transportRangePublishId = transportRangePublishId;
    }

    public String getOrderClass() {
        return orderClass;
    }

    public void setOrderClass(String orderClass) {
        this.orderClass = orderClass;
    }

    public String getLoadingTimeFragment() {
        return loadingTimeFragment;
    }

    public void setLoadingTimeFragment(String loadingTimeFragment) {
        this.loadingTimeFragment = loadingTimeFragment;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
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

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getOrderDataType() {
        return orderDataType;
    }

    public void setOrderDataType(String orderDataType) {
        this.orderDataType = orderDataType;
    }

    public String getIsDoorPickUp() {
        return isDoorPickUp;
    }

    public void setIsDoorPickUp(String isDoorPickUp) {
        this.isDoorPickUp = isDoorPickUp;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getValuationCost() {
        return valuationCost;
    }

    public void setValuationCost(String valuationCost) {
        this.valuationCost = valuationCost;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderExtraCodes() {
        return orderExtraCodes;
    }

    public void setOrderExtraCodes(String orderExtraCodes) {
        this.orderExtraCodes = orderExtraCodes;
    }

    public String getExtraRrice() {
        return extraRrice;
    }

    public void setExtraRrice(String extraRrice) {
        this.extraRrice = extraRrice;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special handling
     * for one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getEin() {
        return ein;
    }

    public void setEin(String ein) {
        this.ein = ein;
    }

    public String getIsDoorDelivery() {
        return isDoorDelivery;
    }

    public void setIsDoorDelivery(String isDoorDelivery) {
        this.isDoorDelivery = isDoorDelivery;
    }

    public String getPayTimeType() {
        return payTimeType;
    }

    public void setPayTimeType(String payTimeType) {
        this.payTimeType = payTimeType;
    }

    public String getUserCurrentLongitude() {
        return userCurrentLongitude;
    }

    public void setUserCurrentLongitude(String userCurrentLongitude) {
        this.userCurrentLongitude = userCurrentLongitude;
    }

    public String getUserCurrentLatitude() {
        return userCurrentLatitude;
    }

    public void setUserCurrentLatitude(String userCurrentLatitude) {
        this.userCurrentLatitude = userCurrentLatitude;
    }

    public String getUserCurrentAreaCode() {
        return userCurrentAreaCode;
    }

    public void setUserCurrentAreaCode(String userCurrentAreaCode) {
        this.userCurrentAreaCode = userCurrentAreaCode;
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

    public OrderExpensesBean getOrderExpenses() {
        return orderExpenses;
    }

    public void setOrderExpenses(OrderExpensesBean orderExpenses) {
        this.orderExpenses = orderExpenses;
    }

    public String getLoadingTimeFragmentName() {
        return loadingTimeFragmentName;
    }

    public void setLoadingTimeFragmentName(String loadingTimeFragmentName) {
        this.loadingTimeFragmentName = loadingTimeFragmentName;
    }

    /**
     * Both lists are declared after the accessors but still take part in parcelling, as the last
     * two values written and read.
     */
    private List<OrderAddressListBean> aflcOrderAddressWebDtoList;
    private List<CommonGoodsItemBean> aflcFCLOrderGoodsDtoList;

    public List<OrderAddressListBean> getAflcOrderAddressWebDtoList() {
        return aflcOrderAddressWebDtoList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object and the other way round.
     */
    public void setAflcOrderAddressWebDtoList(List<OrderAddressListBean> aflcOrderAddressWebDtoList) {
        this.aflcOrderAddressWebDtoList = aflcOrderAddressWebDtoList;
    }

    public List<CommonGoodsItemBean> getAflcFCLOrderGoodsDtoList() {
        return aflcFCLOrderGoodsDtoList;
    }

    public void setAflcFCLOrderGoodsDtoList(List<CommonGoodsItemBean> aflcFCLOrderGoodsDtoList) {
        this.aflcFCLOrderGoodsDtoList = aflcFCLOrderGoodsDtoList;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor replays; a Parcel stores
     * values back to back without names, so position alone decides which field a value lands in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wlId);
        dest.writeString(this.startPointId);
        dest.writeString(this.endPointId);
        dest.writeString(this.memberType);
        dest.writeString(this.wlName);
        dest.writeString(this.transportRangePublishId);
        dest.writeString(this.orderClass);
        dest.writeString(this.loadingTimeFragment);
        dest.writeString(this.loadingTime);
        dest.writeString(this.title);
        dest.writeString(this.totalAmount);
        dest.writeString(this.shipperId);
        dest.writeString(this.orderFrom);
        // createTime is the only long in the sequence; reading it at another position, or as a
        // string, would misalign every value after it.
        dest.writeLong(this.createTime);
        dest.writeString(this.clientIp);
        dest.writeString(this.startProvince);
        dest.writeString(this.startCity);
        // interestedCount is written here, right after startCity rather than where it is declared;
        // the constructor reads it at the same spot, and moving only one side would shift every
        // later string by one slot.
        dest.writeString(this.interestedCount);
        dest.writeString(this.startArea);
        dest.writeString(this.endProvince);
        dest.writeString(this.endCity);
        // orderStatus also sits out of declaration order, between endCity and endArea, and must
        // stay mirrored in the constructor.
        dest.writeString(this.orderStatus);
        dest.writeString(this.endArea);
        dest.writeString(this.orderDataType);
        dest.writeString(this.isDoorPickUp);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.valuationCost);
        dest.writeString(this.remark);
        dest.writeString(this.orderExtraCodes);
        dest.writeString(this.orderExtraCodesName);
        dest.writeString(this.parentOrderStatusName);
        dest.writeString(this.extraRrice);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.ein);
        dest.writeString(this.isDoorDelivery);
        dest.writeString(this.payTimeType);
        dest.writeString(this.userCurrentLongitude);
        dest.writeString(this.userCurrentLatitude);
        dest.writeString(this.userCurrentAreaCode);
        dest.writeString(this.userCurrentAddress);
        dest.writeString(this.userCurrentAddressName);
        // flags is passed on to the expenses object; a null orderExpenses is written as a null
        // marker and comes back as null.
        dest.writeParcelable(this.orderExpenses, flags);
        dest.writeString(this.loadingTimeFragmentName);
        // writeList tags each element with its type, so the address beans are rebuilt through the
        // generic reader rather than a typed CREATOR; a null list is written as a count of -1.
        dest.writeList(this.aflcOrderAddressWebDtoList);
        // writeTypedList writes only element bodies after a count, so the reader must supply
        // CommonGoodsItemBean.CREATOR; a list of two items is written as count 2 followed by two
        // bodies.
        dest.writeTypedList(this.aflcFCLOrderGoodsDtoList);
    }

    /**
     * Leaves all strings, the expenses object and both lists null and createTime 0, for filling
     * the object through setters.
     */
    public GoodsOrderDetailResponse() {
    }

    /**
     * Protected so outside code rebuilds instances through CREATOR; it must read exactly as many
     * values, of the same types and in the same order, as writeToParcel wrote.
     */
    protected GoodsOrderDetailResponse(Parcel in) {
        this.wlId = in.readString();
        this.startPointId = in.readString();
        this.endPointId = in.readString();
        this.memberType = in.readString();
        this.wlName = in.readString();
        this.transportRangePublishId = in.readString();
        this.orderClass = in.readString();
        this.loadingTimeFragment = in.readString();
        this.loadingTime = in.readString();
        this.title = in.readString();
        this.totalAmount = in.readString();
        this.shipperId = in.readString();
        this.orderFrom = in.readString();
        this.createTime = in.readLong();
        this.clientIp = in.readString();
        this.startProvince = in.readString();
        this.startCity = in.readString();
        this.interestedCount = in.readString();
        this.startArea = in.readString();
        this.endProvince = in.readString();
        this.endCity = in.readString();
        this.orderStatus = in.readString();
        this.endArea = in.readString();
        this.orderDataType = in.readString();
        this.isDoorPickUp = in.readString();
        this.goodsPrice = in.readString();
        this.valuationCost = in.readString();
        this.remark = in.readString();
        this.orderExtraCodes = in.readString();
        this.orderExtraCodesName = in.readString();
        this.parentOrderStatusName = in.readString();
        this.extraRrice = in.readString();
        this.invoiceTitle = in.readString();
        this.ein = in.readString();
        this.isDoorDelivery = in.readString();
        this.payTimeType = in.readString();
        this.userCurrentLongitude = in.readString();
        this.userCurrentLatitude = in.readString();
        this.userCurrentAreaCode = in.readString();
        this.userCurrentAddress = in.readString();
        this.userCurrentAddressName = in.readString();
        // The class loader of OrderExpensesBean itself is passed so the class named in the parcel
        // can be resolved and its CREATOR used.
        this.orderExpenses = in.readParcelable(OrderExpensesBean.class.getClassLoader());
        this.loadingTimeFragmentName = in.readString();
        // A new ArrayList is allocated before readList fills it, so when a null list was written
        // (count -1) the loop adds nothing and the field ends up an empty list, never null.
        this.aflcOrderAddressWebDtoList = new ArrayList<OrderAddressListBean>();
        in.readList(this.aflcOrderAddressWebDtoList, OrderAddressListBean.class.getClassLoader());
        // createTypedArrayList returns null for a count of -1, so unlike the address list a null
        // goods list comes back as null; otherwise each item is built by
        // CommonGoodsItemBean.CREATOR.
        this.aflcFCLOrderGoodsDtoList = in.createTypedArrayList(CommonGoodsItemBean.CREATOR);
    }

    /**
     * The public static field named CREATOR is what the platform looks up to rebuild this class
     * from a Parcel.
     */
    public static final Creator<GoodsOrderDetailResponse> CREATOR = new Creator<GoodsOrderDetailResponse>() {
        @Override
        public GoodsOrderDetailResponse createFromParcel(Parcel source) {
            // Defers all reading to the protected constructor, so the field order lives in one
            // place on the read side.
            return new GoodsOrderDetailResponse(source);
        }

        @Override
        public GoodsOrderDetailResponse[] newArray(int size) {
            // Only allocates a typed array of the requested size, filled with nulls, for the
            // platform to populate.
            return new GoodsOrderDetailResponse[size];
        }
    };
}
