/*
 * Holds one stop of an order's address list, with its contact, status, time and region fields, and
 * lets Android pass it between components as a Parcelable. writeToParcel writes each field to a
 * Parcel, and the Parcel constructor, called through CREATOR, reads them back in the same order to
 * rebuild the object. That shared order is the only link between the two, because Parcel values
 * carry no names. The remaining methods are plain getters and setters.
 */
package com.alvozo.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAddressListBean implements Parcelable {

    /**
     * id : 9448c15b-eb85-4dff-b7ee-3a6354f32f5d
     * orderSerial : e6ddcc1e-31d8-4768-a561-a74dc4ea7776
     * viaAddress : 示例地址3号
     * viaAddressCoordinate : 28.000000,113.000000
     * viaOrder : 1
     * contacts : 100****0000
     * contactsPhone : ?contacts_phone
     * isSms : 0
     * createTime : 0
     * updateTime : 1512559502823
     * creater : null
     * updater : null
     * version : null
     * viaAddressName : null
     * isPhone : 0
     * contactsTime : 2017-12-0619:45
     * transportStatus : 5
     * arriveTime : 1512563967000
     * provinceCityArea : 湖南长沙县
     * complateUnloadTime : 1512563967000
     * startUnloadTime : 1512563967000
     * delFlag :
     * province : 湖南长沙市
     * city : 长沙县
     * area : null
     */

    private String id;
    private String orderSerial;
    private String viaAddress;
    /**
     * Coordinates arrive as one string, latitude then longitude in the sample
     * (28.000000,113.000000); this class stores it unsplit, unlike the separate doubles in
     * OrderAddressBean.
     */
    private String viaAddressCoordinate;
    /**
     * viaOrder is the only int field, and createTime and updateTime are the only longs; every
     * other field is a String, and each type decides which Parcel call is used for that field.
     */
    private int viaOrder;
    private String contacts;
    private String contactsPhone;
    /**
     * isSms and isPhone are string codes ("0" in the sample), not booleans.
     */
    private String isSms;
    private long createTime;
    private long updateTime;
    private String creater;
    private String updater;
    private String version;
    private String viaAddressName;
    private String isPhone;
    private String contactsTime;
    private String transportStatus;
    /**
     * Unlike the long times in OrderAddressBean, arriveTime, complateUnloadTime and
     * startUnloadTime are Strings here, so a sample value such as "1512563967000" must be parsed
     * before arithmetic and is null, not 0, when unset.
     */
    private String arriveTime;
    private String provinceCityArea;
    private String complateUnloadTime;
    private String startUnloadTime;
    /**
     * delFlag may be an empty string, as in the sample; nothing here distinguishes empty from
     * null.
     */
    private String delFlag;
    /**
     * province, city and area are separate strings beside the combined provinceCityArea; nothing
     * keeps them consistent, and area may be null.
     */
    private String province;
    private String city;
    private String area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getViaAddress() {
        return viaAddress;
    }

    public void setViaAddress(String viaAddress) {
        this.viaAddress = viaAddress;
    }

    public String getViaAddressCoordinate() {
        return viaAddressCoordinate;
    }

    public void setViaAddressCoordinate(String viaAddressCoordinate) {
        this.viaAddressCoordinate = viaAddressCoordinate;
    }

    public int getViaOrder() {
        return viaOrder;
    }

    public void setViaOrder(int viaOrder) {
        this.viaOrder = viaOrder;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getIsSms() {
        return isSms;
    }

    public void setIsSms(String isSms) {
        this.isSms = isSms;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getViaAddressName() {
        return viaAddressName;
    }

    public void setViaAddressName(String viaAddressName) {
        this.viaAddressName = viaAddressName;
    }

    public String getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(String isPhone) {
        this.isPhone = isPhone;
    }

    public String getContactsTime() {
        return contactsTime;
    }

    public void setContactsTime(String contactsTime) {
        this.contactsTime = contactsTime;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }

    public String getComplateUnloadTime() {
        return complateUnloadTime;
    }

    public void setComplateUnloadTime(String complateUnloadTime) {
        this.complateUnloadTime = complateUnloadTime;
    }

    public String getStartUnloadTime() {
        return startUnloadTime;
    }

    public void setStartUnloadTime(String startUnloadTime) {
        this.startUnloadTime = startUnloadTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns 0 because no field is a file descriptor; Android reads this bitmask to see whether
     * the Parcel carries special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 25 fields in declaration order: 22 strings via writeString, viaOrder via writeInt
     * and the two timestamps via writeLong; flags is ignored, and null strings come back as null.
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position, or it is lost across the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderSerial);
        dest.writeString(this.viaAddress);
        dest.writeString(this.viaAddressCoordinate);
        dest.writeInt(this.viaOrder);
        dest.writeString(this.contacts);
        dest.writeString(this.contactsPhone);
        dest.writeString(this.isSms);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.creater);
        dest.writeString(this.updater);
        dest.writeString(this.version);
        dest.writeString(this.viaAddressName);
        dest.writeString(this.isPhone);
        dest.writeString(this.contactsTime);
        dest.writeString(this.transportStatus);
        dest.writeString(this.arriveTime);
        dest.writeString(this.provinceCityArea);
        dest.writeString(this.complateUnloadTime);
        dest.writeString(this.startUnloadTime);
        dest.writeString(this.delFlag);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
    }

    /**
     * Public no-argument constructor for building an empty bean before its setters are called;
     * fields start as null, 0 or 0L.
     */
    public OrderAddressListBean() {
    }

    /**
     * Rebuilds the bean by reading values in exactly the order writeToParcel wrote them. Reads go
     * by position: if viaOrder's readInt were moved after contacts, contacts would be read from
     * the int's bytes, and every later field would shift.
     */
    protected OrderAddressListBean(Parcel in) {
        this.id = in.readString();
        this.orderSerial = in.readString();
        this.viaAddress = in.readString();
        this.viaAddressCoordinate = in.readString();
        this.viaOrder = in.readInt();
        this.contacts = in.readString();
        this.contactsPhone = in.readString();
        this.isSms = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.creater = in.readString();
        this.updater = in.readString();
        this.version = in.readString();
        this.viaAddressName = in.readString();
        this.isPhone = in.readString();
        this.contactsTime = in.readString();
        this.transportStatus = in.readString();
        this.arriveTime = in.readString();
        this.provinceCityArea = in.readString();
        this.complateUnloadTime = in.readString();
        this.startUnloadTime = in.readString();
        this.delFlag = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to unparcel the class;
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<OrderAddressListBean> CREATOR = new Parcelable.Creator<OrderAddressListBean>() {
        @Override
        public OrderAddressListBean createFromParcel(Parcel source) {
            return new OrderAddressListBean(source);
        }

        @Override
        public OrderAddressListBean[] newArray(int size) {
            return new OrderAddressListBean[size];
        }
    };
}
