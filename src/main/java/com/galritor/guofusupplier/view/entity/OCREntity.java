/*
 * A response body with one nested data object holding four strings: address, legalRepName, name
 * and certNo; any field never set stays null.
 */
package com.galritor.guofusupplier.view.entity;

public class OCREntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Static nested, so it can be created without an OCREntity instance.
     */
    public static class DataBean {
        private String address;
        private String legalRepName;
        private String name;
        private String certNo;

        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getLegalRepName() { return legalRepName; }
        public void setLegalRepName(String legalRepName) { this.legalRepName = legalRepName; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCertNo() { return certNo; }
        public void setCertNo(String certNo) { this.certNo = certNo; }
    }
}
