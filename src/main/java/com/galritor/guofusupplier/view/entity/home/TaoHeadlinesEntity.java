/*
 * One headline row. Appending its int id to HttpUtils.MESSAGE_HTML gives the headline's page, so
 * id 12 ends the URL with "?id=12".
 */
package com.galritor.guofusupplier.view.entity.home;

public class TaoHeadlinesEntity {
    private int id;
    private String title;
    private String createDate;
    private String listPhoto;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public String getListPhoto() { return listPhoto; }
    public void setListPhoto(String listPhoto) { this.listPhoto = listPhoto; }
}
