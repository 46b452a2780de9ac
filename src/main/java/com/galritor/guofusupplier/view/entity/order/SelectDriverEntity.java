/*
 * Driver row for order screens: user id, phone, real name, vehicle type, plate, maximum load and a
 * collect marker. Every field is independent, starts null or 0, and changes only through its
 * setter.
 */
package com.galritor.guofusupplier.view.entity.order;

public class SelectDriverEntity {
    private String userId;
    private String phone;
    private String realName;
    private String carType;
    private String carId;
    private String maxLoad;
    /**
     * Kept as an int rather than a boolean, unlike the supply package's SelectDriverEntity of the
     * same name; it reads 0 until set.
     */
    private int collect;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getMaxLoad() { return maxLoad; }
    public void setMaxLoad(String maxLoad) { this.maxLoad = maxLoad; }
    public int getCollect() { return collect; }
    public void setCollect(int collect) { this.collect = collect; }
}
