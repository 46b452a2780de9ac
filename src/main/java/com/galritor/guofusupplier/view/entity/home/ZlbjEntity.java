/*
 * A material type's price at one steel mill, with the price as a string and a list of
 * TransactionPriceTwoDtosBean entries.
 */
package com.galritor.guofusupplier.view.entity.home;

import java.util.List;

public class ZlbjEntity {
    private String materialTypeName;
    private String steelName;
    private String price;
    private List<TransactionPriceTwoDtosBean> transactionPriceTwoDtos;

    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public String getSteelName() { return steelName; }
    public void setSteelName(String steelName) { this.steelName = steelName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public List<TransactionPriceTwoDtosBean> getTransactionPriceTwoDtos() { return transactionPriceTwoDtos; }
    public void setTransactionPriceTwoDtos(List<TransactionPriceTwoDtosBean> transactionPriceTwoDtos) { this.transactionPriceTwoDtos = transactionPriceTwoDtos; }

    /**
     * This bean declares no fields, so its entries hold no data and only the list's size carries
     * information.
     */
    public static class TransactionPriceTwoDtosBean {
    }
}
