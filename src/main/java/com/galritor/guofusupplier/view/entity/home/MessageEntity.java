/*
 * One message row: an int messageType, the orderId it refers to, a createDate string and the
 * message text.
 */
package com.galritor.guofusupplier.view.entity.home;

public class MessageEntity {
    private int messageType;
    private String orderId;
    /**
     * createDate is kept as the string received; nothing here parses it.
     */
    private String createDate;
    private String messageContent;

    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getCreateDate() { return createDate; }
    public void setCreateDate(String createDate) { this.createDate = createDate; }
    public String getMessageContent() { return messageContent; }
    public void setMessageContent(String messageContent) { this.messageContent = messageContent; }
}
