/*
 * Holds a type string and a value string as a mutable pair; both start null.
 */
package com.galritor.guofusupplier.view.entity.order;

public class YhInfoEntity {
    private String type;
    private String value;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
