/*
 * One mill's quoted price for a material type: the mill's id, logo and name, the type's name,
 * model and description, and the price with its execution time.
 */
package com.galritor.guofusupplier.view.entity.home;

public class PriceParityItemEntity {
    private String millId;
    private String logo;
    private String steelMillName;
    private String materialTypeName;
    /**
     * price and executionTime are strings, so any arithmetic or date handling must parse them
     * first.
     */
    private String price;
    private String executionTime;
    private String materialTypeModel;
    private String materialTypeDescription;

    public String getMillId() { return millId; }
    public void setMillId(String millId) { this.millId = millId; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getSteelMillName() { return steelMillName; }
    public void setSteelMillName(String steelMillName) { this.steelMillName = steelMillName; }
    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getExecutionTime() { return executionTime; }
    public void setExecutionTime(String executionTime) { this.executionTime = executionTime; }
    public String getMaterialTypeModel() { return materialTypeModel; }
    public void setMaterialTypeModel(String materialTypeModel) { this.materialTypeModel = materialTypeModel; }
    public String getMaterialTypeDescription() { return materialTypeDescription; }
    public void setMaterialTypeDescription(String materialTypeDescription) { this.materialTypeDescription = materialTypeDescription; }
}
