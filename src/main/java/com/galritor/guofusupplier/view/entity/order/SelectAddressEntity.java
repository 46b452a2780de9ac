/*
 * Carries a province, city and area id as three independent strings; nothing here links or checks
 * them, so a city id can be set without a province.
 */
package com.galritor.guofusupplier.view.entity.order;

public class SelectAddressEntity {
    private String provinceId;
    private String cityId;
    private String areaId;

    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getAreaId() { return areaId; }
    public void setAreaId(String areaId) { this.areaId = areaId; }
}
