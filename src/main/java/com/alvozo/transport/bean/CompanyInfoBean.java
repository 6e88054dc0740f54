/*
 * Holds a company profile: name, description, found time, address, corporation, contacts name and
 * phone, mobile, qq and wechat code, plus an authorisation status name. Brand, city and product
 * service are each stored as a code field next to a name field. Four fields ending in File hold
 * file values for licence, facade, company and takeIdCard. Every field is a String that starts
 * null, and no setter validates or converts its input.
 */
package com.alvozo.transport.bean;

public class CompanyInfoBean {

    private String address;
    /**
     * Only a display name is held for the status; unlike brand, city and product service, there is
     * no code field beside it.
     */
    private String authStatusName;
    /**
     * Paired with belongBrandCode. The setters do not keep the two in step, so updating one alone
     * leaves name and code mismatched.
     */
    private String belongBrand;
    private String belongBrandCode;
    /**
     * Paired with belongCityName in the same way. Changing the code does not update the name.
     */
    private String belongCity;
    private String belongCityName;
    /**
     * This and the other three File fields are plain strings, with no path or format check.
     */
    private String businessLicenceFile;
    private String companyDes;
    private String companyFacadeFile;
    private String companyFile;
    private String companyName;
    private String contactsName;
    /**
     * Separate from mobile; neither phone value is validated.
     */
    private String contactsTel;
    private String corporation;
    /**
     * Kept as a string, so no date format is parsed or enforced.
     */
    private String foundTime;
    private String mobile;
    /**
     * Paired with productServiceCode; set both together to keep name and code consistent.
     */
    private String productService;
    private String productServiceCode;
    private String qq;
    private String takeIdCardFile;
    private String wechatCode;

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

    public String getBusinessLicenceFile() {
        return businessLicenceFile;
    }

    public void setBusinessLicenceFile(String businessLicenceFile) {
        this.businessLicenceFile = businessLicenceFile;
    }

    public String getCompanyDes() {
        return companyDes;
    }

    public void setCompanyDes(String companyDes) {
        this.companyDes = companyDes;
    }

    public String getCompanyFacadeFile() {
        return companyFacadeFile;
    }

    public void setCompanyFacadeFile(String companyFacadeFile) {
        this.companyFacadeFile = companyFacadeFile;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
}
