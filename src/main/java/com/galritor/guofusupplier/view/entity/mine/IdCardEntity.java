/*
 * A response body whose nested data holds an idNo and a name as strings; data stays null if never
 * set.
 */
package com.galritor.guofusupplier.view.entity.mine;

public class IdCardEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String idNo;
        private String name;

        public String getIdNo() { return idNo; }
        public void setIdNo(String idNo) { this.idNo = idNo; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
