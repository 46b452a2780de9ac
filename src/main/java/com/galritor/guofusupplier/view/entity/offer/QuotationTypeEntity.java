/*
 * Pairs a type name and an int id with a mutable select flag, in the same shape as
 * QuotationModelEntity.
 */
package com.galritor.guofusupplier.view.entity.offer;

public class QuotationTypeEntity {
    private String materialTypeName;
    private boolean select;
    private int id;

    /**
     * The empty constructor leaves the name null, select false and id 0. The three-argument one
     * assigns each field as given.
     */
    public QuotationTypeEntity() {}
    public QuotationTypeEntity(String materialTypeName, boolean select, int id) {
        this.materialTypeName = materialTypeName;
        this.select = select;
        this.id = id;
    }

    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
