/*
 * Vehicle spec with a length string, a type string and an integer type code, independent of
 * CarLengthAndTypeEntity, with no defaults beyond null and 0.
 */
package com.galritor.guofusupplier.view.entity.supply;

public class CarEntity {
    private String carLength;
    private String carType;
    private int type;

    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
