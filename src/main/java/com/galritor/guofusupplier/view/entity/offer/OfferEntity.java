/*
 * Holds one offer summary as five Strings: an id, a logo, a mill name and two place names. It is a
 * plain holder whose setters store values as given.
 */
package com.galritor.guofusupplier.view.entity.offer;

public class OfferEntity {
    private String id;
    private String logo;
    private String steelMillName;
    /**
     * The two place names are stored as given and are not tied to any code field in this class.
     */
    private String addressProvinceName;
    private String addressCityName;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getSteelMillName() { return steelMillName; }
    public void setSteelMillName(String steelMillName) { this.steelMillName = steelMillName; }
    public String getAddressProvinceName() { return addressProvinceName; }
    public void setAddressProvinceName(String addressProvinceName) { this.addressProvinceName = addressProvinceName; }
    public String getAddressCityName() { return addressCityName; }
    public void setAddressCityName(String addressCityName) { this.addressCityName = addressCityName; }
}
