/*
 * One driver's freight offer: its own id, the driver's id and name, the price as text, and a
 * selection flag; SourceItemEntity holds a list of these as driverQuoteList.
 */
package com.galritor.guofusupplier.view.entity.order;

public class SelectFreightEntity {
    private String id;
    private String driverId;
    private String realName;
    private String freightPrice;
    /**
     * Starts false for every new instance, and only setSelect changes it.
     */
    private boolean select;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDriverId() { return driverId; }
    public void setDriverId(String driverId) { this.driverId = driverId; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getFreightPrice() { return freightPrice; }
    public void setFreightPrice(String freightPrice) { this.freightPrice = freightPrice; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
