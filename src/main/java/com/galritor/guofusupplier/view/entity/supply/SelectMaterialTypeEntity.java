/*
 * Selectable material entry: int id and label text, an int type, two quantity-like values held as
 * strings, and a select flag that starts false.
 */
package com.galritor.guofusupplier.view.entity.supply;

public class SelectMaterialTypeEntity {
    private int id;
    private String text;
    private int type;
    /**
     * Weight and limitedSupply are text, so comparing them as numbers needs parsing, and callers
     * must handle null or empty values.
     */
    private String weight;
    private String limitedSupply;
    private boolean select;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getLimitedSupply() { return limitedSupply; }
    public void setLimitedSupply(String limitedSupply) { this.limitedSupply = limitedSupply; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
