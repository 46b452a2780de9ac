/*
 * Holds one quotation row: a String id, an int millId, and Strings for the mill name, price,
 * company, description and contact, all behind plain accessors.
 */
package com.galritor.guofusupplier.view.entity.offer;

public class QuotationListEntity {
    /**
     * The id is a String while millId is an int. An unset millId reads as 0, which cannot be told
     * apart from a real 0, whereas an unset id reads as null.
     */
    private String id;
    private int millId;
    private String steelMillName;
    /**
     * price is a String, so sorting rows by price needs parsing first. Otherwise "100" comes
     * before "20".
     */
    private String price;
    private String companyName;
    private String materialTypeDescription;
    private String contactWay;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getMillId() { return millId; }
    public void setMillId(int millId) { this.millId = millId; }
    public String getSteelMillName() { return steelMillName; }
    public void setSteelMillName(String steelMillName) { this.steelMillName = steelMillName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getMaterialTypeDescription() { return materialTypeDescription; }
    public void setMaterialTypeDescription(String materialTypeDescription) { this.materialTypeDescription = materialTypeDescription; }
    public String getContactWay() { return contactWay; }
    public void setContactWay(String contactWay) { this.contactWay = contactWay; }
}
