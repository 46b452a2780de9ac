/*
 * An immutable message carrying a type code with a city name and a province name, all fixed at
 * construction and only read afterwards.
 */
package com.galritor.guofusupplier.view.entity.event;

public class AddressEvent {
    private int type;
    private String cityName;
    private String provinceName;

    public AddressEvent(int type, String cityName, String provinceName) {
        this.type = type;
        this.cityName = cityName;
        this.provinceName = provinceName;
    }

    public int getType() { return type; }
    public String getCityName() { return cityName; }
    public String getProvinceName() { return provinceName; }
}
