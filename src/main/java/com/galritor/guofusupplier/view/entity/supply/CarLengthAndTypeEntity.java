/*
 * A label with a selection flag, both public fields; HomeSunGangFragment writes selectionPostion
 * directly so that exactly one region chip is marked.
 */
package com.galritor.guofusupplier.view.entity.supply;

public class CarLengthAndTypeEntity {
    public String type;
    public boolean selectionPostion;

    public CarLengthAndTypeEntity() {}
    public CarLengthAndTypeEntity(String type, boolean selectionPostion) {
        this.type = type;
        this.selectionPostion = selectionPostion;
    }

    public String getType() { return type; }
}
