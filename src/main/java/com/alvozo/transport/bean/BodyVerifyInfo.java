/*
 * Holds company verification data: company name, contacts, credit code and three file fields for
 * the facade, business licence and shipper card. It is Serializable and every field is a String,
 * so default Java serialization covers the whole object. Fields start null and change only through
 * setters, with no format or presence check.
 */
package com.alvozo.transport.bean;

import java.io.Serializable;

public class BodyVerifyInfo implements Serializable {


    /**
     * The three fields ending in File are plain strings. Nothing here checks that they name an
     * existing file or follow a path format.
     */
    private String companyFacadeFile;
    private String businessLicenceFile;
    private String companyName;
    private String contacts;
    private String creditCode;
    private String shipperCardFile;

    public String getCompanyFacadeFile() {
        return companyFacadeFile;
    }

    public void setCompanyFacadeFile(String companyFacadeFile) {
        this.companyFacadeFile = companyFacadeFile;
    }

    public String getBusinessLicenceFile() {
        return businessLicenceFile;
    }

    public void setBusinessLicenceFile(String businessLicenceFile) {
        this.businessLicenceFile = businessLicenceFile;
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

    public String getShipperCardFile() {
        return shipperCardFile;
    }

    public void setShipperCardFile(String shipperCardFile) {
        this.shipperCardFile = shipperCardFile;
    }
}
