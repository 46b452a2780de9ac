/*
 * Pairs an image String with a boolean identification flag, which defaults to false.
 */
package com.galritor.guofusupplier.view.entity.order;

public class ContractImgEntity {
    private boolean identification;
    private String image;

    public boolean isIdentification() { return identification; }
    public void setIdentification(boolean identification) { this.identification = identification; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
}
