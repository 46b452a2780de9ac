package com.galritor.guofusupplier.view.entity;

/** The logged-in user (minimal; the entities branch has the full class). */
public class UserInfoEntity {
    private String id;
    private String phone;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
