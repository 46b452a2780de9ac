/*
 * Message for a picked address, with every field set by a constructor and only read through
 * getters. HomeSunGangFragment receives it over EventBus and acts only on its own type value.
 */
package com.galritor.guofusupplier.view.entity.supply;

public class AddressIdEvent {
    private int type;
    /**
     * Only areaName has an initializer, so the five-argument constructor leaves areaId null but
     * areaName empty.
     */
    private String cityID, provinceId, cityName, province, areaId, areaName = "";

    public AddressIdEvent(int type, String cityID, String provinceId, String cityName, String province) {
        this.type = type;
        this.cityID = cityID;
        this.provinceId = provinceId;
        this.cityName = cityName;
        this.province = province;
    }

    public AddressIdEvent(int type, String cityID, String provinceId, String cityName, String province, String areaId, String areaName) {
        // Chains to the five-argument constructor and then overwrites both area fields, so passing
        // null here replaces the empty default.
        this(type, cityID, provinceId, cityName, province);
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public int getType() { return type; }
    public String getCityID() { return cityID; }
    public String getProvinceId() { return provinceId; }
    public String getCityName() { return cityName; }
    public String getProvince() { return province; }
    public String getAreaId() { return areaId; }
    public String getAreaName() { return areaName; }
}
