/*
 * Holds an account profile as read from JSON by Gson: company verification details, the personal
 * profile, the WeChat binding, shipper identifiers and two sets of document image URLs. Every
 * field is a String or a boolean behind a plain accessor. The class implements Serializable, so
 * whole instances can be written with Java serialization. Only accountStatus has a custom JSON
 * mapping, accepting either of two key names; under Gson's default naming every other field uses
 * its own name as the key.
 */
package com.alvozo.transport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 车主用户信息实体类
 */

public class UserInfoBean implements Serializable {

    /**
     * Most company fields below share names and String types with SubmitVerifyInfoRequestBean, so
     * values can be copied across field by field.
     */
    private String address;
    /**
     * Display text for a status, held apart from accountStatus; nothing here derives one from the
     * other.
     */
    private String authStatusName;
    private String belongBrand;
    private String belongBrandCode;
    private String belongCity;
    /**
     * Held next to belongCity and set separately, so the two can disagree.
     */
    private String belongCityName;
    private String companyDes;
    private String companyFile;
    private String contactsName;
    private String contactsTel;
    private String corporation;
    private String foundTime;
    private String productService;
    private String productServiceCode;
    private String qq;
    /**
     * Same name as the identity-card field in SubmitVerifyRequestBean, and separate from
     * shipperCardFile below.
     */
    private String takeIdCardFile;
    private String wechatCode;

    /**
     * These four match the fields of UpdateUserInfoRequestParam by name and type.
     */
    private String nickname;
    private String mobile;
    private String sex;
    private String personalImageFile;
    private String openId;
    /**
     * Under Gson's default naming the JSON key is isBindWeChat itself, not bindWeChat as the
     * accessor names suggest.
     */
    private boolean isBindWeChat;
    /**
     * Starts false; the implicit no-arg constructor lets Gson run this initializer, so the value
     * stays false when the JSON lacks the key.
     */
    private boolean isFromSuccessStatus = false;

    /**
     * The shipper id and status are strings; no status values are defined here.
     */
    private String shipperId;
    private String shipperStatus;
    private String companyName;
    /**
     * Held apart from contactsName; each has its own accessor and is set separately.
     */
    private String contacts;
    private String creditCode;

    //认证状态 0未认证1待审核2审核失败
    @SerializedName(value = "accountStatus", alternate = {"authStatus"})
    private String accountStatus;

    /**
     * Free text with no format; nothing here ties it to a particular status.
     */
    private String remark;

    /**
     * Each holds several URLs joined in one string; nothing here splits them, so callers parse the
     * list.
     */
    private String businessLicenceFile;//营业执照(url,多张用','隔开)
    private String companyFacadeFile;//公司门面图片(url,多张用','隔开)
    private String shipperCardFile;//法人身份证(url,多张用','隔开)

    /**
     * A second set for the same three documents in the same string format, stored apart and never
     * derived from the set above.
     */
    private String businessLicenceFileNoPass;//营业执照(url,多张用','隔开)
    private String companyFacadeFileNoPass;//公司门面图片(url,多张用','隔开)
    private String shipperCardFileNoPass;//法人身份证(url,多张用','隔开)

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthStatusName() {
        return authStatusName;
    }

    public void setAuthStatusName(String authStatusName) {
        this.authStatusName = authStatusName;
    }

    public String getBelongBrand() {
        return belongBrand;
    }

    public void setBelongBrand(String belongBrand) {
        this.belongBrand = belongBrand;
    }

    public String getBelongBrandCode() {
        return belongBrandCode;
    }

    public void setBelongBrandCode(String belongBrandCode) {
        this.belongBrandCode = belongBrandCode;
    }

    public String getBelongCity() {
        return belongCity;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public String getBelongCityName() {
        return belongCityName;
    }

    public void setBelongCityName(String belongCityName) {
        this.belongCityName = belongCityName;
    }

    public String getCompanyDes() {
        return companyDes;
    }

    public void setCompanyDes(String companyDes) {
        this.companyDes = companyDes;
    }

    public String getCompanyFile() {
        return companyFile;
    }

    public void setCompanyFile(String companyFile) {
        this.companyFile = companyFile;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getFoundTime() {
        return foundTime;
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }

    public String getProductService() {
        return productService;
    }

    public void setProductService(String productService) {
        this.productService = productService;
    }

    public String getProductServiceCode() {
        return productServiceCode;
    }

    public void setProductServiceCode(String productServiceCode) {
        this.productServiceCode = productServiceCode;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getTakeIdCardFile() {
        return takeIdCardFile;
    }

    public void setTakeIdCardFile(String takeIdCardFile) {
        this.takeIdCardFile = takeIdCardFile;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public boolean isFromSuccessStatus() {
        return isFromSuccessStatus;
    }

    /**
     * The setter drops the is prefix of the field; Gson reads and writes the field directly and
     * ignores these accessors.
     */
    public void setFromSuccessStatus(boolean fromSuccessStatus) {
        isFromSuccessStatus = fromSuccessStatus;
    }

    public boolean isBindWeChat() {
        return isBindWeChat;
    }

    public void setBindWeChat(boolean isBindWeChat) {
        this.isBindWeChat = isBindWeChat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPersonalImageFile() {
        return personalImageFile;
    }

    public void setPersonalImageFile(String personalImageFile) {
        this.personalImageFile = personalImageFile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }


    public String getShipperStatus() {
        return shipperStatus;
    }

    public void setShipperStatus(String shipperStatus) {
        this.shipperStatus = shipperStatus;
    }

    /**
     * Null when the JSON carried neither accepted key.
     */
    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * Returns the joined string as stored, or null if it was never set or was absent from the
     * JSON.
     */
    public String getBusinessLicenceFile() {
        return businessLicenceFile;
    }

    public void setBusinessLicenceFile(String businessLicenceFile) {
        this.businessLicenceFile = businessLicenceFile;
    }

    public String getCompanyFacadeFile() {
        return companyFacadeFile;
    }

    public void setCompanyFacadeFile(String companyFacadeFile) {
        this.companyFacadeFile = companyFacadeFile;
    }

    public String getShipperCardFile() {
        return shipperCardFile;
    }

    public void setShipperCardFile(String shipperCardFile) {
        this.shipperCardFile = shipperCardFile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Plain accessors for the second document set; changing them leaves the first set as it was.
     */
    public String getCompanyFacadeFileNoPass() {
        return companyFacadeFileNoPass;
    }

    public void setCompanyFacadeFileNoPass(String companyFacadeFileNoPass) {
        this.companyFacadeFileNoPass = companyFacadeFileNoPass;
    }

    public String getBusinessLicenceFileNoPass() {
        return businessLicenceFileNoPass;
    }

    public void setBusinessLicenceFileNoPass(String businessLicenceFileNoPass) {
        this.businessLicenceFileNoPass = businessLicenceFileNoPass;
    }

    public String getShipperCardFileNoPass() {
        return shipperCardFileNoPass;
    }

    public void setShipperCardFileNoPass(String shipperCardFileNoPass) {
        this.shipperCardFileNoPass = shipperCardFileNoPass;
    }
}
