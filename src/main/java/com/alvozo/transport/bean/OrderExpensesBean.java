/*
 * Carries an order's fee breakdown as 26 text fields and makes it Parcelable so an instance can be
 * passed between Android components. writeToParcel writes every field in a fixed order, and the
 * Parcel constructor, which CREATOR calls, reads them back in that same order. That shared order
 * is the only thing tying the two together. Getters and setters store and return the text as
 * given, so anyone doing arithmetic on amounts such as orderPrice or factPay must convert them
 * first.
 */
package com.alvozo.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderExpensesBean implements Parcelable{

    private String id;
    private String orderSerial;
    /**
     * Text here, unlike the double totalMileage in OrderDetailBean, so moving a value between the
     * two beans needs a parse or format step.
     */
    private String totalMileage;
    private String startPrice;
    private String outMileagePrice;
    private String totalExtraCharge;
    private String tip;
    private String driverChangeFee;
    private String platMaidFee;
    private String goodsGuaranteeFee;
    private String preferentialPrice;
    private String driverReward;
    private String reward;
    private String availableFee;
    private String rechargeFee;
    private String unloadingFee;
    private String driverIncome;
    private String orderPrice;
    private String factPay;
    private String createTime;
    private String updateTime;
    private String creater;
    private String updater;
    /**
     * Stored and parcelled like every other field; the class itself never reads or compares it.
     */
    private String version;
    private String preDiscountPrice;
    /**
     * A separate stored value: nothing here adds startPrice and outMileagePrice into it, so it
     * matches them only if the caller sets it that way.
     */
    private String startPriceAndOutMileagePrice;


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

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getOutMileagePrice() {
        return outMileagePrice;
    }

    public void setOutMileagePrice(String outMileagePrice) {
        this.outMileagePrice = outMileagePrice;
    }

    public String getTotalExtraCharge() {
        return totalExtraCharge;
    }

    public void setTotalExtraCharge(String totalExtraCharge) {
        this.totalExtraCharge = totalExtraCharge;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getDriverChangeFee() {
        return driverChangeFee;
    }

    public void setDriverChangeFee(String driverChangeFee) {
        this.driverChangeFee = driverChangeFee;
    }

    public String getPlatMaidFee() {
        return platMaidFee;
    }

    public void setPlatMaidFee(String platMaidFee) {
        this.platMaidFee = platMaidFee;
    }

    public String getGoodsGuaranteeFee() {
        return goodsGuaranteeFee;
    }

    public void setGoodsGuaranteeFee(String goodsGuaranteeFee) {
        this.goodsGuaranteeFee = goodsGuaranteeFee;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getDriverReward() {
        return driverReward;
    }

    public void setDriverReward(String driverReward) {
        this.driverReward = driverReward;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getAvailableFee() {
        return availableFee;
    }

    public void setAvailableFee(String availableFee) {
        this.availableFee = availableFee;
    }

    public String getRechargeFee() {
        return rechargeFee;
    }

    public void setRechargeFee(String rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public String getUnloadingFee() {
        return unloadingFee;
    }

    public void setUnloadingFee(String unloadingFee) {
        this.unloadingFee = unloadingFee;
    }

    public String getDriverIncome() {
        return driverIncome;
    }

    public void setDriverIncome(String driverIncome) {
        this.driverIncome = driverIncome;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getFactPay() {
        return factPay;
    }

    public void setFactPay(String factPay) {
        this.factPay = factPay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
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

    public String getPreDiscountPrice() {
        return preDiscountPrice;
    }

    public void setPreDiscountPrice(String preDiscountPrice) {
        this.preDiscountPrice = preDiscountPrice;
    }

    public String getStartPriceAndOutMileagePrice() {
        return startPriceAndOutMileagePrice;
    }

    public void setStartPriceAndOutMileagePrice(String startPriceAndOutMileagePrice) {
        this.startPriceAndOutMileagePrice = startPriceAndOutMileagePrice;
    }

    /**
     * Returns 0 because the bean holds only strings and no file descriptors, which is what the
     * CONTENTS_FILE_DESCRIPTOR bit would signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and readString returns null for it, so unset fields survive the
     * round trip; flags is not consulted because writing does not vary by it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write's position is the contract. Suppose a field were written after tip here but
        // not read at the same spot in the Parcel constructor. That constructor would load the new
        // value into driverChangeFee and shift every later field by one, e.g. platMaidFee would
        // get driverChangeFee's text, and the last written string would go unread.
        dest.writeString(this.id);
        dest.writeString(this.orderSerial);
        dest.writeString(this.totalMileage);
        dest.writeString(this.startPrice);
        dest.writeString(this.outMileagePrice);
        dest.writeString(this.totalExtraCharge);
        dest.writeString(this.tip);
        dest.writeString(this.driverChangeFee);
        dest.writeString(this.platMaidFee);
        dest.writeString(this.goodsGuaranteeFee);
        dest.writeString(this.preferentialPrice);
        dest.writeString(this.driverReward);
        dest.writeString(this.reward);
        dest.writeString(this.availableFee);
        dest.writeString(this.rechargeFee);
        dest.writeString(this.unloadingFee);
        dest.writeString(this.driverIncome);
        dest.writeString(this.orderPrice);
        dest.writeString(this.factPay);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.creater);
        dest.writeString(this.updater);
        dest.writeString(this.version);
        dest.writeString(this.preDiscountPrice);
        // A new field must be appended at the same position here and in the Parcel constructor;
        // appending it to only one side makes the two disagree about the final field.
        dest.writeString(this.startPriceAndOutMileagePrice);
    }

    /**
     * Leaves every field null, for building an instance through setters rather than from a Parcel;
     * declaring it keeps a no-argument constructor available alongside the Parcel one.
     */
    public OrderExpensesBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; being protected, it is
     * reachable from CREATOR, subclasses and the same package but not from other code.
     */
    protected OrderExpensesBean(Parcel in) {
        this.id = in.readString();
        this.orderSerial = in.readString();
        this.totalMileage = in.readString();
        this.startPrice = in.readString();
        this.outMileagePrice = in.readString();
        this.totalExtraCharge = in.readString();
        this.tip = in.readString();
        this.driverChangeFee = in.readString();
        this.platMaidFee = in.readString();
        this.goodsGuaranteeFee = in.readString();
        this.preferentialPrice = in.readString();
        this.driverReward = in.readString();
        this.reward = in.readString();
        this.availableFee = in.readString();
        this.rechargeFee = in.readString();
        this.unloadingFee = in.readString();
        this.driverIncome = in.readString();
        this.orderPrice = in.readString();
        this.factPay = in.readString();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.creater = in.readString();
        this.updater = in.readString();
        this.version = in.readString();
        this.preDiscountPrice = in.readString();
        this.startPriceAndOutMileagePrice = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so renaming it
     * or making it non-static stops instances from being rebuilt.
     */
    public static final Parcelable.Creator<OrderExpensesBean> CREATOR = new Parcelable.Creator<OrderExpensesBean>() {
        @Override
        public OrderExpensesBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the field order lives in just two places:
            // that constructor and writeToParcel.
            return new OrderExpensesBean(source);
        }

        @Override
        public OrderExpensesBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel code that
            // reads typed arrays of this class.
            return new OrderExpensesBean[size];
        }
    };
}
