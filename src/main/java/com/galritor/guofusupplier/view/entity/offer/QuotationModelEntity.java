/*
 * Pairs a model name and an int id with a mutable select flag, so a list of these can record which
 * entries are chosen.
 */
package com.galritor.guofusupplier.view.entity.offer;

public class QuotationModelEntity {
    private String materialTypeModel;
    private boolean select;
    private int id;

    /**
     * The no-argument constructor leaves the name null, select false and id 0.
     */
    public QuotationModelEntity() {}
    /**
     * Sets all three fields at once. For example, ("A", true, 3) gives a selected entry with id 3.
     */
    public QuotationModelEntity(String materialTypeModel, boolean select, int id) {
        this.materialTypeModel = materialTypeModel;
        this.select = select;
        this.id = id;
    }

    public String getMaterialTypeModel() { return materialTypeModel; }
    public void setMaterialTypeModel(String materialTypeModel) { this.materialTypeModel = materialTypeModel; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
