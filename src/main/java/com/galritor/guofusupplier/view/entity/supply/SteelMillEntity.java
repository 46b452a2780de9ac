/*
 * Steel mill entry for PickerView: getText returns steelMillName as the item's label, while the
 * int id stays available to whoever handles the chosen item.
 */
package com.galritor.guofusupplier.view.entity.supply;

import top.defaults.view.PickerView;

public class SteelMillEntity implements PickerView.PickerItem {
    private int id;
    private String steelMillName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSteelMillName() { return steelMillName; }
    public void setSteelMillName(String steelMillName) { this.steelMillName = steelMillName; }

    @Override
    public String getText() { return steelMillName; }
}
