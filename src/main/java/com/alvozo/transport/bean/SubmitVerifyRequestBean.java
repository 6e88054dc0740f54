/*
 * Carries the document part of a company verification: the company name, the credit code, and URLs
 * of the uploaded licence, storefront, company and identity-card images. All six fields are
 * strings with plain accessors and no checks.
 */
package com.alvozo.transport.bean;

public class SubmitVerifyRequestBean {
    /*businessLicenceFile : 营业执照url
    companyFacadeFile : 公司门面图片url
    companyFile : 公司照片url，多张时用;分隔
    companyName : 公司姓名
    creditCode : 信用代码
    takeIdCardFile : 法人手持身份证url*/
    private String businessLicenceFile;//营业执照
    private String companyFacadeFile;//公司门面图片url
    private String companyFile;//公司照片url，多张时用;分隔
    private String companyName;//公司姓名
    /**
     * Stored as text, so leading zeros and letters survive, and no checksum is verified.
     */
    private String creditCode;//信用代码
    private String takeIdCardFile;//法人身份证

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

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getTakeIdCardFile() {
        return takeIdCardFile;
    }

    public void setTakeIdCardFile(String takeIdCardFile) {
        this.takeIdCardFile = takeIdCardFile;
    }
}
