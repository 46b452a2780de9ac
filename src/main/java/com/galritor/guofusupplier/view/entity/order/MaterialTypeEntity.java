/*
 * Pairs a boolean type flag, which defaults to false, with a weight stored as a String.
 */
package com.galritor.guofusupplier.view.entity.order;

public class MaterialTypeEntity {
    private boolean type;
    private String weight;

    public boolean isType() { return type; }
    public void setType(boolean type) { this.type = type; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
}
