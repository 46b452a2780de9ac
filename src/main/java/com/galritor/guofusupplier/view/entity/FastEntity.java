/*
 * A picker item whose label is its text field; subclasses override getText to show another field.
 */
package com.galritor.guofusupplier.view.entity;

import top.defaults.view.PickerView;

public class FastEntity implements PickerView.PickerItem {
    private String text;

    public FastEntity() {}
    public FastEntity(String text) {
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
