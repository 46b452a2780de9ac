/*
 * Holds a company's id and name plus an integer type code, each with a plain getter and setter and
 * no defaults beyond null and 0.
 */
package com.galritor.guofusupplier.view.entity.order;

public class SelectLogisticsCompanyEntity {
    private String id;
    private String companyName;
    private int type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
