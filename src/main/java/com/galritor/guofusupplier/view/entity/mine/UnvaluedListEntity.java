/*
 * Holds one row of an unvalued-records list: an id, an appraisee, a material type name, a weight,
 * a vehicle id and a time, all stored as Strings through plain getters and setters.
 */
package com.galritor.guofusupplier.view.entity.mine;

public class UnvaluedListEntity {
    private String id;
    private String appraisee;
    private String materialTypeName;
    /**
     * cargoWeight and time are kept as raw Strings, so sorting or adding them needs parsing by the
     * caller. A String sort orders "9" after "10".
     */
    private String cargoWeight;
    private String carId;
    private String time;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAppraisee() { return appraisee; }
    public void setAppraisee(String appraisee) { this.appraisee = appraisee; }
    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public String getCargoWeight() { return cargoWeight; }
    public void setCargoWeight(String cargoWeight) { this.cargoWeight = cargoWeight; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
