/*
 * The logged-in user's profile. App.setUser saves it under user_info and App.onCreate reads it
 * back, where a non-null result starts the socket service.
 */
package com.galritor.guofusupplier.view.entity;

public class UserInfoEntity {
    private String id;
    private String phone;
    private String userName;
    private String headImg;
    /**
     * App takes its Authorization from a separately saved "Authorization" value, not from this
     * field.
     */
    private String token;
    private String serviceNumber;
    /**
     * The three int fields are 0 when never set.
     */
    private int attestationType;
    private int attestationType1;
    private int passType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getServiceNumber() { return serviceNumber; }
    public void setServiceNumber(String serviceNumber) { this.serviceNumber = serviceNumber; }
    public int getAttestationType() { return attestationType; }
    public void setAttestationType(int attestationType) { this.attestationType = attestationType; }
    public int getAttestationType1() { return attestationType1; }
    public void setAttestationType1(int attestationType1) { this.attestationType1 = attestationType1; }
    public int getPassType() { return passType; }
    public void setPassType(int passType) { this.passType = passType; }
}
