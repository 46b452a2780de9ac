/*
 * Supplier entry for PickerView: getText returns supplierName, so that name is the item's label,
 * while supplierId and the subsidy string travel with the item for whoever reads the selection.
 */
package com.galritor.guofusupplier.view.entity.supply;

import top.defaults.view.PickerView;

public class SelectOneSupplierEntity implements PickerView.PickerItem {
    private String supplierId;
    private String supplierName;
    private String subsidy;

    public String getSupplierId() { return supplierId; }
    public void setSupplierId(String supplierId) { this.supplierId = supplierId; }
    public String getSupplierName() { return supplierName; }
    public void setSupplierName(String supplierName) { this.supplierName = supplierName; }
    public String getSubsidy() { return subsidy; }
    public void setSubsidy(String subsidy) { this.subsidy = subsidy; }

    @Override
    public String getText() { return supplierName; }
}
