/*
 * Collects the extra service choices for a logistics order: a receipt option with code, name and
 * list position, two return-money strings, invoice details, a door-delivery flag and a remark. A
 * new instance starts with receipt position -1 and door delivery off. The parcel methods write and
 * read the nine values in the same order.
 */
package com.alvozo.transport.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LogisticsExtraServiceParams implements Parcelable {

    private String receiptCode;
    private String receiptName;
    /**
     * Stays -1 until setReceiptPosition is called; it is parcelled with writeInt, so an unset
     * position still reads back as -1 on the other side.
     */
    private int receiptPosition = -1;

    private String returnMoney;
    private String returnMoneyServiceRecharge;


    private String invoiceTitle;
    private String invoiceNumber;

    /**
     * The explicit false matches the Java default; on the parcel this flag takes a single byte.
     */
    private boolean isDoorDelivery = false;

    private String remark;

    public LogisticsExtraServiceParams() {
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getReturnMoneyServiceRecharge() {
        return returnMoneyServiceRecharge;
    }

    public void setReturnMoneyServiceRecharge(String returnMoneyServiceRecharge) {
        this.returnMoneyServiceRecharge = returnMoneyServiceRecharge;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public int getReceiptPosition() {
        return receiptPosition;
    }

    public void setReceiptPosition(int receiptPosition) {
        this.receiptPosition = receiptPosition;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * The accessor pair follows boolean is/set naming, so the setter is setDoorDelivery, not
     * setIsDoorDelivery.
     */
    public boolean isDoorDelivery() {
        return isDoorDelivery;
    }

    public void setDoorDelivery(boolean doorDelivery) {
        isDoorDelivery = doorDelivery;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiptCode);
        dest.writeString(this.receiptName);
        dest.writeInt(this.receiptPosition);
        dest.writeString(this.returnMoney);
        dest.writeString(this.returnMoneyServiceRecharge);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.invoiceNumber);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isDoorDelivery ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
    }

    /**
     * Protected so rebuilding goes through CREATOR; each read here must sit at the same position
     * and have the same type as the matching write, including the int position and the byte flag.
     */
    protected LogisticsExtraServiceParams(Parcel in) {
        this.receiptCode = in.readString();
        this.receiptName = in.readString();
        this.receiptPosition = in.readInt();
        this.returnMoney = in.readString();
        this.returnMoneyServiceRecharge = in.readString();
        this.invoiceTitle = in.readString();
        this.invoiceNumber = in.readString();
        // Any non-zero byte counts as true, so the 1 written for true reads back as true and 0 as
        // false.
        this.isDoorDelivery = in.readByte() != 0;
        this.remark = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR; newArray only allocates a null-filled
     * array of the given size.
     */
    public static final Creator<LogisticsExtraServiceParams> CREATOR = new Creator<LogisticsExtraServiceParams>() {
        @Override
        public LogisticsExtraServiceParams createFromParcel(Parcel source) {
            return new LogisticsExtraServiceParams(source);
        }

        @Override
        public LogisticsExtraServiceParams[] newArray(int size) {
            return new LogisticsExtraServiceParams[size];
        }
    };
}
