/*
 * Holds one withdrawal record as six Strings, read and written through plain accessors with no
 * conversion.
 */
package com.galritor.guofusupplier.view.entity.mine;

public class WithdrawDetailsEntity {
    /**
     * The display texts payTypeStr and payStatusStr are separate fields from payStatus. Nothing
     * derives one from the other, so all of them have to be set together to stay consistent.
     */
    private String payTypeStr;
    private String payStatusStr;
    /**
     * The balance and amount are Strings, so parse them before doing any arithmetic. A null or
     * non-numeric value makes that parsing fail.
     */
    private String payeeBalance;
    private String amount;
    private String createTime;
    private String payStatus;

    public String getPayTypeStr() { return payTypeStr; }
    public void setPayTypeStr(String payTypeStr) { this.payTypeStr = payTypeStr; }
    public String getPayStatusStr() { return payStatusStr; }
    public void setPayStatusStr(String payStatusStr) { this.payStatusStr = payStatusStr; }
    public String getPayeeBalance() { return payeeBalance; }
    public void setPayeeBalance(String payeeBalance) { this.payeeBalance = payeeBalance; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getPayStatus() { return payStatus; }
    public void setPayStatus(String payStatus) { this.payStatus = payStatus; }
}
