/*
 * An option row with an id, a material type name and a selection flag that is false until set; it
 * is AddressEntity's shape plus the id.
 */
package com.galritor.guofusupplier.view.entity.home;

public class PriceParityShaiXuanEntity {
    private String id;
    private String materialTypeName;
    private boolean selection;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public boolean isSelection() { return selection; }
    public void setSelection(boolean selection) { this.selection = selection; }
}
