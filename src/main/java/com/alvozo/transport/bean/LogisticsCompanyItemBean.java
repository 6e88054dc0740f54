/*
 * Holds one logistics company item, as strings for identity, contact, rating, distance and light
 * and heavy goods price bounds, and can be parcelled. writeToParcel and the Parcel constructor
 * handle the fourteen strings in declaration order, so the two must stay in step. Only getScore
 * changes a value on the way out.
 */
package com.alvozo.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LogisticsCompanyItemBean implements Parcelable {

    private String rangeId;
    private String companyId;
    private String companyFile;
    private String companyName;
    /**
     * Stored exactly as received; an empty or null value is replaced only when read through
     * getScore.
     */
    private String score;
    private String transportAging; //运输时效
    private String mobile;
    private String pointId;
    private String pointName;
    /**
     * Kept as a String, so any unit or formatting stays as supplied and is not parsed here.
     */
    private String distance;
    private String lminPrice; //轻货最低价格
    private String lmaxPrice; //轻货最高价格
    private String wminPrice; //重货最低价格
    private String wmaxPrice; //  重货最高价格

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyFile() {
        return companyFile;
    }

    public void setCompanyFile(String companyFile) {
        this.companyFile = companyFile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either yields the text "0.0"; a
     * stored "4.5" comes back as "4.5", while a stored "" comes back as "0.0".
     */
    public String getScore() {
        return TextUtils.isEmpty(score) ? "0.0" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTransportAging() {
        return transportAging;
    }

    public void setTransportAging(String transportAging) {
        this.transportAging = transportAging;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLminPrice() {
        return lminPrice;
    }

    public void setLminPrice(String lminPrice) {
        this.lminPrice = lminPrice;
    }

    public String getLmaxPrice() {
        return lmaxPrice;
    }

    public void setLmaxPrice(String lmaxPrice) {
        this.lmaxPrice = lmaxPrice;
    }

    public String getWminPrice() {
        return wminPrice;
    }

    public void setWminPrice(String wminPrice) {
        this.wminPrice = wminPrice;
    }

    public String getWmaxPrice() {
        return wmaxPrice;
    }

    public void setWmaxPrice(String wmaxPrice) {
        this.wmaxPrice = wmaxPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rangeId);
        dest.writeString(this.companyId);
        dest.writeString(this.companyFile);
        dest.writeString(this.companyName);
        // The raw field is written, not getScore(), so an empty score stays empty across the
        // parcel and is still turned into "0.0" by the getter on the other side.
        dest.writeString(this.score);
        dest.writeString(this.transportAging);
        dest.writeString(this.mobile);
        dest.writeString(this.pointId);
        dest.writeString(this.pointName);
        dest.writeString(this.distance);
        dest.writeString(this.lminPrice);
        dest.writeString(this.lmaxPrice);
        dest.writeString(this.wminPrice);
        dest.writeString(this.wmaxPrice);
    }

    public LogisticsCompanyItemBean() {
    }

    /**
     * Protected constructor used by CREATOR; its fourteen reads must match the fourteen writes one
     * for one, as every value is a string and a misplaced read would silently swap fields.
     */
    protected LogisticsCompanyItemBean(Parcel in) {
        this.rangeId = in.readString();
        this.companyId = in.readString();
        this.companyFile = in.readString();
        this.companyName = in.readString();
        this.score = in.readString();
        this.transportAging = in.readString();
        this.mobile = in.readString();
        this.pointId = in.readString();
        this.pointName = in.readString();
        this.distance = in.readString();
        this.lminPrice = in.readString();
        this.lmaxPrice = in.readString();
        this.wminPrice = in.readString();
        this.wmaxPrice = in.readString();
    }

    /**
     * Looked up by the platform under the name CREATOR; createFromParcel delegates to the Parcel
     * constructor and newArray only allocates a null-filled array.
     */
    public static final Creator<LogisticsCompanyItemBean> CREATOR = new Creator<LogisticsCompanyItemBean>() {
        @Override
        public LogisticsCompanyItemBean createFromParcel(Parcel source) {
            return new LogisticsCompanyItemBean(source);
        }

        @Override
        public LogisticsCompanyItemBean[] newArray(int size) {
            return new LogisticsCompanyItemBean[size];
        }
    };
}
