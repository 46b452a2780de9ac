/*
 * Picker item for PickerView: getText returns steelBusinessCode, so that code is the item's label
 * and is null if never set, while the int id stays with the item.
 */
package com.galritor.guofusupplier.view.entity.supply;

import top.defaults.view.PickerView;

public class SelectBusinessEntity implements PickerView.PickerItem {
    private int id;
    private String steelBusinessCode;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSteelBusinessCode() { return steelBusinessCode; }
    public void setSteelBusinessCode(String steelBusinessCode) { this.steelBusinessCode = steelBusinessCode; }

    @Override
    public String getText() { return steelBusinessCode; }
}
