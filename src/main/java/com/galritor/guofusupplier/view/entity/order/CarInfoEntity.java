/*
 * Holds one vehicle's record as seven Strings: ids, names, an address, a status, spd and a
 * position. They are read and written through plain accessors with no parsing.
 */
package com.galritor.guofusupplier.view.entity.order;

public class CarInfoEntity {
    private String carId;
    private String driverName;
    private String address;
    private String oneSupplierName;
    /**
     * travelStatus is a free String, not an enum. Comparisons against it must match its exact
     * text.
     */
    private String travelStatus;
    private String spd;
    /**
     * currentPosition is stored whole as one String, and nothing here splits it into parts.
     */
    private String currentPosition;

    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getDriverName() { return driverName; }
    public void setDriverName(String driverName) { this.driverName = driverName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getOneSupplierName() { return oneSupplierName; }
    public void setOneSupplierName(String oneSupplierName) { this.oneSupplierName = oneSupplierName; }
    public String getTravelStatus() { return travelStatus; }
    public void setTravelStatus(String travelStatus) { this.travelStatus = travelStatus; }
    public String getSpd() { return spd; }
    public void setSpd(String spd) { this.spd = spd; }
    public String getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(String currentPosition) { this.currentPosition = currentPosition; }
}
