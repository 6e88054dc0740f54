/*
 * Describes a saved goods item with name, count, volume, weight, three dimensions, URL and id, all
 * as strings. It implements Android Parcelable so instances can travel inside a Parcel.
 * writeToParcel and the Parcel constructor must handle the same nine strings in the same order,
 * because a Parcel is read back by position. CREATOR calls that constructor to rebuild each
 * instance.
 */
package com.alvozo.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonGoodsItemBean implements Parcelable{
    private String goodsHeight;
    private String goodsLength;
    private String goodsName;
    private String goodsUrl;
    private String goodsNum;
    private String goodsVolume;
    private String goodsWeight;
    private String goodsWidth;
    private String id;

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsHeight() {
        return goodsHeight;
    }

    public void setGoodsHeight(String goodsHeight) {
        this.goodsHeight = goodsHeight;
    }

    public String getGoodsLength() {
        return goodsLength;
    }

    public void setGoodsLength(String goodsLength) {
        this.goodsLength = goodsLength;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public void setGoodsVolume(String goodsVolume) {
        this.goodsVolume = goodsVolume;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsWidth() {
        return goodsWidth;
    }

    public void setGoodsWidth(String goodsWidth) {
        this.goodsWidth = goodsWidth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Leaves all nine fields null, for items filled through setters rather than read from a
     * Parcel.
     */
    public CommonGoodsItemBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsHeight);
        dest.writeString(this.goodsLength);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsUrl);
        dest.writeString(this.goodsNum);
        dest.writeString(this.goodsVolume);
        dest.writeString(this.goodsWeight);
        dest.writeString(this.goodsWidth);
        dest.writeString(this.id);
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them. writeString and readString
     * carry null through unchanged, so unset fields stay null after the round trip.
     */
    protected CommonGoodsItemBean(Parcel in) {
        this.goodsHeight = in.readString();
        this.goodsLength = in.readString();
        this.goodsName = in.readString();
        this.goodsUrl = in.readString();
        this.goodsNum = in.readString();
        this.goodsVolume = in.readString();
        this.goodsWeight = in.readString();
        this.goodsWidth = in.readString();
        this.id = in.readString();
    }

    /**
     * The framework looks up this public static field by name to unmarshal instances of this type.
     */
    public static final Parcelable.Creator<CommonGoodsItemBean> CREATOR = new Parcelable.Creator<CommonGoodsItemBean>() {
        @Override
        public CommonGoodsItemBean createFromParcel(Parcel source) {
            return new CommonGoodsItemBean(source);
        }

        @Override
        public CommonGoodsItemBean[] newArray(int size) {
            return new CommonGoodsItemBean[size];
        }
    };
}
