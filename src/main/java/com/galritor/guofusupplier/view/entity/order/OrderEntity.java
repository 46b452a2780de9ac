/*
 * Holds an order's id string and an integer type code as a plain mutable bean, one getter and
 * setter per field.
 */
package com.galritor.guofusupplier.view.entity.order;

public class OrderEntity {
    private int type;
    private String orderId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
}
