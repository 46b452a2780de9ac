/*
 * A bank card row that is both a picker item and a Parcelable, so it can travel inside an Intent
 * or a Bundle.
 */
package com.galritor.guofusupplier.view.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritor.guofusupplier.view.entity.FastEntity;

public class MyBankCardEntity extends FastEntity implements Parcelable {
    private int id;
    private String bankName;
    private String bankInfo;
    private String name;
    private String bankCard;

    public MyBankCardEntity() {}

    /**
     * Reads the fields in the exact order writeToParcel writes them: id, bankName, bankInfo, name,
     * bankCard. Adding a field means changing both methods in step.
     */
    protected MyBankCardEntity(Parcel in) {
        id = in.readInt();
        bankName = in.readString();
        bankInfo = in.readString();
        name = in.readString();
        bankCard = in.readString();
    }

    public static final Creator<MyBankCardEntity> CREATOR = new Creator<MyBankCardEntity>() {
        @Override
        public MyBankCardEntity createFromParcel(Parcel in) { return new MyBankCardEntity(in); }

        @Override
        public MyBankCardEntity[] newArray(int size) { return new MyBankCardEntity[size]; }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(bankName);
        dest.writeString(bankInfo);
        dest.writeString(name);
        dest.writeString(bankCard);
    }

    @Override
    public int describeContents() { return 0; }

    // picker label, as SubscribeLogisticsActivity shows a card
    @Override
    public String getText() { return bankName + "(尾号" + bankCard.substring(bankCard.length() - 4) + ")"; }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankInfo() { return bankInfo; }
    public void setBankInfo(String bankInfo) { this.bankInfo = bankInfo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBankCard() { return bankCard; }
    public void setBankCard(String bankCard) { this.bankCard = bankCard; }
}
