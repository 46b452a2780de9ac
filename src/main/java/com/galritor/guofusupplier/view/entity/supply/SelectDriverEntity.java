/*
 * Driver row with contact, vehicle details, avatar, a collect flag and an integer type. Unlike the
 * order package's class of the same name, it adds carLength, headImg and type and stores collect
 * as a boolean. All fields are independent and default to null, false or 0.
 */
package com.galritor.guofusupplier.view.entity.supply;

public class SelectDriverEntity {
    private String userId;
    private String phone;
    private String realName;
    private String carType;
    private String carLength;
    private String carId;
    private String maxLoad;
    private String headImg;
    /**
     * A boolean here, read through getCollect; the order package's version keeps this value as an
     * int.
     */
    private boolean collect;
    /**
     * 0 until set; the code here gives its values no meaning.
     */
    private int type;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getMaxLoad() { return maxLoad; }
    public void setMaxLoad(String maxLoad) { this.maxLoad = maxLoad; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public boolean getCollect() { return collect; }
    public void setCollect(boolean collect) { this.collect = collect; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
