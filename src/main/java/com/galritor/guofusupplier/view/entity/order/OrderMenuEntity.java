/*
 * Pairs a type string with a display name; the no-argument constructor leaves both null, while the
 * two-argument one sets both at once.
 */
package com.galritor.guofusupplier.view.entity.order;

public class OrderMenuEntity {
    private String type;
    private String name;

    public OrderMenuEntity() {}
    public OrderMenuEntity(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
