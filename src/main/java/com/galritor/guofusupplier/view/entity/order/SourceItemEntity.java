/*
 * Flat mutable record for one shipment: where it starts, what cargo and vehicle it calls for, when
 * it runs, which driver holds it and what it costs. Values that look numeric, such as cost,
 * weight, length and distance, stay strings, so any arithmetic needs parsing by the caller. The
 * quote list nests SelectFreightEntity objects, each carrying its own select flag.
 */
package com.galritor.guofusupplier.view.entity.order;

import java.util.List;

public class SourceItemEntity {
    private String id;
    /**
     * Integer code, 0 by default; nothing in this class names its values, so any meaning comes
     * from the data that fills it.
     */
    private int indentType;
    private String driverId;
    private String driverPhone;
    private String startProvince;
    private String startCity;
    private String address;
    /**
     * Kept as text, so a value such as 12.5 keeps its written form, and null or an empty string
     * must be handled before arithmetic.
     */
    private String transportationCost;
    private String materialTypeName;
    private String cargoWeight;
    private String carLength;
    private String carType;
    private String transportationDate;
    private String carId;
    private String distance;
    /**
     * Stored as an int rather than a boolean; 0 until set.
     */
    private int isEvaluate;
    /**
     * Stored and returned by reference and null until set, so callers must tell a null list apart
     * from an empty one.
     */
    private List<SelectFreightEntity> driverQuoteList;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getIndentType() { return indentType; }
    public void setIndentType(int indentType) { this.indentType = indentType; }
    public String getDriverId() { return driverId; }
    public void setDriverId(String driverId) { this.driverId = driverId; }
    public String getDriverPhone() { return driverPhone; }
    public void setDriverPhone(String driverPhone) { this.driverPhone = driverPhone; }
    public String getStartProvince() { return startProvince; }
    public void setStartProvince(String startProvince) { this.startProvince = startProvince; }
    public String getStartCity() { return startCity; }
    public void setStartCity(String startCity) { this.startCity = startCity; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getTransportationCost() { return transportationCost; }
    public void setTransportationCost(String transportationCost) { this.transportationCost = transportationCost; }
    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public String getCargoWeight() { return cargoWeight; }
    public void setCargoWeight(String cargoWeight) { this.cargoWeight = cargoWeight; }
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String getTransportationDate() { return transportationDate; }
    public void setTransportationDate(String transportationDate) { this.transportationDate = transportationDate; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public int getIsEvaluate() { return isEvaluate; }
    public void setIsEvaluate(int isEvaluate) { this.isEvaluate = isEvaluate; }
    public List<SelectFreightEntity> getDriverQuoteList() { return driverQuoteList; }
    public void setDriverQuoteList(List<SelectFreightEntity> driverQuoteList) { this.driverQuoteList = driverQuoteList; }
}
