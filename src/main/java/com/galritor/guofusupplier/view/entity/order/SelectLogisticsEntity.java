/*
 * Bundles one driver and vehicle with position data: contact and vehicle attributes, an avatar
 * string, and origin, destination and current coordinates. Coordinates are kept as opaque strings
 * and locationList as an array of strings, so no format is parsed or enforced here. The one
 * derived member returns a constant drawable id rather than a stored value.
 */
package com.galritor.guofusupplier.view.entity.order;

import com.galritor.guofusupplier.R;

public class SelectLogisticsEntity {
    private String driverName;
    private String phone;
    private String carType;
    private String carLength;
    private String carId;
    private String maxLoad;
    private String headImg;
    private String originCoordinates;
    private String destinationCoordinates;
    private String coordinate;
    /**
     * The setter stores the caller's array reference and the getter returns that same reference,
     * so changes made through either side are shared; null until set.
     */
    private String[] locationList;

    public String getDriverName() { return driverName; }
    public void setDriverName(String driverName) { this.driverName = driverName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getMaxLoad() { return maxLoad; }
    public void setMaxLoad(String maxLoad) { this.maxLoad = maxLoad; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getOriginCoordinates() { return originCoordinates; }
    public void setOriginCoordinates(String originCoordinates) { this.originCoordinates = originCoordinates; }
    public String getDestinationCoordinates() { return destinationCoordinates; }
    public void setDestinationCoordinates(String destinationCoordinates) { this.destinationCoordinates = destinationCoordinates; }
    public String getCoordinate() { return coordinate; }
    public void setCoordinate(String coordinate) { this.coordinate = coordinate; }
    public String[] getLocationList() { return locationList; }
    public void setLocationList(String[] locationList) { this.locationList = locationList; }

    /**
     * Backed by no field and has no setter: every instance returns the same car_direction drawable
     * id, whatever its coordinates hold.
     */
    public int getCarDirection() { return R.drawable.car_direction; }
}
