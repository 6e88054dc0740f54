/*
 * Represents one address row of a shipping line: a consignee, their contact details and SMS flag,
 * the address as text, and the position both as a coordinate string and as numbers, plus a row
 * kind. It feeds a multi-type list adapter through getItemType and crosses Android component
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor must stay in lockstep,
 * field for field.
 */
package com.alvozo.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ShipperLineDtoList implements Parcelable, MultiItemEntity {

    /**
     * Row kinds returned by getItemType; a multi-item adapter from the imported library maps each
     * kind to its own layout.
     */
    public static final int START_ADDRESS = 1;
    public static final int END_ADDRESS = 2;
    public static final int MIDDLE_ADDRESS = 3;
    /**
     * Set by the int constructor, setItemType or a parcel; the no-arg constructor leaves it 0,
     * which matches none of the three kinds.
     */
    private int itemType;

    private String consignee;
    private String consigneeMobile;
    private String isSms;
    private String origin;//详细地址
    private String originCoordinate;//坐标
    private String originName;//地址名称
    private int shipperSort;//收货人顺位

    private String provinceCityArea;//省市区
    private int position;//对应的页码
    /**
     * Numeric coordinates kept beside the originCoordinate string; nothing here keeps the two
     * forms in step, so setting one leaves the other as it was.
     */
    private double latitude;
    private double longtitude;
    private String cityCode;


    private String addressDetail;


    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Creates an empty row of the given kind; the int is stored without any check.
     */
    public ShipperLineDtoList(int type) {
        this.itemType = type;
    }

    public ShipperLineDtoList() {

    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }

    //收货人姓名
    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    //收货人电话
    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    //是否接收短信发送0否1是
    public String getIsSms() {
        return isSms;
    }

    public void setIsSms(String isSms) {
        this.isSms = isSms;
    }

    //详细地址
    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    //位置经纬度
    public String getOriginCoordinate() {
        return originCoordinate;
    }

    public void setOriginCoordinate(String originCoordinate) {
        this.originCoordinate = originCoordinate;
    }

    //详细地址名称
    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    //收货人顺位
    public int getShipperSort() {
        return shipperSort;
    }

    public void setShipperSort(int shipperSort) {
        this.shipperSort = shipperSort;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consignee);
        dest.writeString(this.consigneeMobile);
        dest.writeString(this.isSms);
        dest.writeString(this.origin);
        dest.writeString(this.originCoordinate);
        dest.writeString(this.originName);
        dest.writeInt(this.shipperSort);
        dest.writeString(this.provinceCityArea);
        dest.writeInt(this.itemType);
        dest.writeInt(this.position);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longtitude);
        dest.writeString(this.cityCode);
        dest.writeString(this.addressDetail);
    }

    /**
     * Mirrors writeToParcel read for read; a null string written there reads back as null here.
     */
    protected ShipperLineDtoList(Parcel in) {
        this.consignee = in.readString();
        this.consigneeMobile = in.readString();
        this.isSms = in.readString();
        this.origin = in.readString();
        this.originCoordinate = in.readString();
        this.originName = in.readString();
        this.shipperSort = in.readInt();
        this.provinceCityArea = in.readString();
        this.itemType = in.readInt();
        this.position = in.readInt();
        this.latitude = in.readDouble();
        this.longtitude = in.readDouble();
        this.cityCode = in.readString();
        this.addressDetail = in.readString();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ShipperLineDtoList> CREATOR = new Parcelable.Creator<ShipperLineDtoList>() {
        @Override
        public ShipperLineDtoList createFromParcel(Parcel source) {
            return new ShipperLineDtoList(source);
        }

        @Override
        public ShipperLineDtoList[] newArray(int size) {
            return new ShipperLineDtoList[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
