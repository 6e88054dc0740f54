/*
 * Carries a company's verification details for submission. These cover the address with its
 * province, city and area codes, the business brand and the product service each as a name and a
 * code, the company description and photos, and contacts and social accounts. All seventeen fields
 * are strings behind plain accessors, and the class enforces no required fields, formats or links
 * between them.
 */
package com.alvozo.transport.bean;

public class SubmitVerifyInfoRequestBean {
    /*address : 详细地址
    areaCode : 区县编码
    belongBrand : 所属业务品牌
    belongBrandCode : 所属业务品牌编码
    belongCity : 所属物理大区：（东营/太原/昆明/....）
    cityCode : 城市编码
    companyDes : 公司描述
    companyFile : 公司描述图片，多张时用;分隔
    contactsName : 联系人姓名
    contactsTel : 联系人电话
    corporation : 法人代表姓名
    foundTime : 成立时间
    productService : 产品与服务名称
    productServiceCode : 产品与服务编码
    provinceCode : 省编码
    qq : QQ号
    wechatCode : 微信号*/
    private String address;//详细地址
    /**
     * Lowest of the three region codes beside provinceCode and cityCode; each is set separately
     * and none is checked against the others.
     */
    private String areaCode;//区码
    /**
     * Name and code are separate fields with separate setters, so changing one leaves the other
     * stale unless both are set.
     */
    private String belongBrand;//所属业务品牌
    private String belongBrandCode;//业务品牌编码
    private String belongCity;//所属物理大区：（东营/太原/昆明/....）
    private String cityCode;//城市编码
    private String companyDes;//公司描述
    /**
     * Several photo URLs share this one string; nothing here splits, joins or counts them.
     */
    private String companyFile;//公司描述图片，多张时用;分隔
    private String contactsName;//联系人姓名
    private String contactsTel;//联系人电话
    private String corporation;//法人代表姓名
    /**
     * Kept as text; no date format is parsed or enforced.
     */
    private String foundTime;//成立时间
    /**
     * Same name-and-code pairing as the brand fields: each half is set on its own.
     */
    private String productService;//产品与服务名称
    private String productServiceCode;//产品服务编码
    /**
     * Top of the region hierarchy; it has no inline note but belongs with cityCode and areaCode.
     */
    private String provinceCode;
    private String qq;//QQ
    private String wechatCode;//微信编码

    public String getAddress() {
        return address;
    }

    /**
     * Setters store values as given, including null and empty strings, so a field that is never
     * set is simply null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getQq() {
        return qq;
    }

    /**
     * QQ and WeChat accounts are plain text with no format check.
     */
    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }
}
