/*
 * Holds a supplier's verification and account summary as a plain mutable record: verification
 * identifiers and states, contact and company details, location codes with their display names,
 * and four BigDecimal running totals. The fields are only written through the setters and read
 * back through the getters, with no validation, conversion or cross-field checks anywhere. Any
 * rule linking one field to another has to be kept by whoever fills the object.
 */
package com.galritor.guofusupplier.view.entity.mine;

import java.math.BigDecimal;

public class RealNameAuthenticationEntity {
    /**
     * These four int fields default to 0 when no setter has run, so a stored 0 cannot be told
     * apart from a value that was never set.
     */
    private int attestationId;
    private int attestationType;
    private int passType;
    private int contractSignTimeState;
    /**
     * Every String field starts as null and the setters store whatever they are given, null or
     * empty included, without checking its format.
     */
    private String principal;
    private String idCard;
    private String phone;
    private String companyName;
    private String companyAddress;
    private String socialCreditCode;
    private String businessLicense;
    private String headImg;
    private String serviceNumber;
    /**
     * Unlike the four totals at the end of the class, bankMoney is kept as a String, so any
     * arithmetic on it needs parsing first and fails on a null or non-numeric value.
     */
    private String bankMoney;
    /**
     * Each location is held twice, as a code field and as a matching Name field. The two are set
     * separately and nothing keeps them in step, so updating one without the other leaves them
     * disagreeing.
     */
    private String addressProvince;
    private String addressCity;
    private String addressRegion;
    private String addressProvinceName;
    private String addressCityName;
    private String addressRegionName;
    /**
     * The BigDecimal totals are null until set, so check for null before doing arithmetic on them.
     * Because BigDecimal keeps its scale, 1.50 and 1.5 are not equals() even though compareTo
     * returns 0; use compareTo when comparing amounts.
     */
    private BigDecimal inTransportTunnage;
    private BigDecimal totalShipment;
    private BigDecimal amountToBeSettled;
    private BigDecimal settledAmount;

    /**
     * Each accessor below reads or writes its field directly, and a setter overwrites the earlier
     * value with no side effects.
     */
    public int getAttestationId() { return attestationId; }
    public void setAttestationId(int attestationId) { this.attestationId = attestationId; }
    public int getAttestationType() { return attestationType; }
    public void setAttestationType(int attestationType) { this.attestationType = attestationType; }
    public int getPassType() { return passType; }
    public void setPassType(int passType) { this.passType = passType; }
    public int getContractSignTimeState() { return contractSignTimeState; }
    public void setContractSignTimeState(int contractSignTimeState) { this.contractSignTimeState = contractSignTimeState; }
    public String getPrincipal() { return principal; }
    public void setPrincipal(String principal) { this.principal = principal; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getCompanyAddress() { return companyAddress; }
    public void setCompanyAddress(String companyAddress) { this.companyAddress = companyAddress; }
    public String getSocialCreditCode() { return socialCreditCode; }
    public void setSocialCreditCode(String socialCreditCode) { this.socialCreditCode = socialCreditCode; }
    public String getBusinessLicense() { return businessLicense; }
    public void setBusinessLicense(String businessLicense) { this.businessLicense = businessLicense; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getServiceNumber() { return serviceNumber; }
    public void setServiceNumber(String serviceNumber) { this.serviceNumber = serviceNumber; }
    public String getBankMoney() { return bankMoney; }
    public void setBankMoney(String bankMoney) { this.bankMoney = bankMoney; }
    public String getAddressProvince() { return addressProvince; }
    public void setAddressProvince(String addressProvince) { this.addressProvince = addressProvince; }
    public String getAddressCity() { return addressCity; }
    public void setAddressCity(String addressCity) { this.addressCity = addressCity; }
    public String getAddressRegion() { return addressRegion; }
    public void setAddressRegion(String addressRegion) { this.addressRegion = addressRegion; }
    public String getAddressProvinceName() { return addressProvinceName; }
    public void setAddressProvinceName(String addressProvinceName) { this.addressProvinceName = addressProvinceName; }
    public String getAddressCityName() { return addressCityName; }
    public void setAddressCityName(String addressCityName) { this.addressCityName = addressCityName; }
    public String getAddressRegionName() { return addressRegionName; }
    public void setAddressRegionName(String addressRegionName) { this.addressRegionName = addressRegionName; }
    public BigDecimal getInTransportTunnage() { return inTransportTunnage; }
    public void setInTransportTunnage(BigDecimal inTransportTunnage) { this.inTransportTunnage = inTransportTunnage; }
    public BigDecimal getTotalShipment() { return totalShipment; }
    public void setTotalShipment(BigDecimal totalShipment) { this.totalShipment = totalShipment; }
    public BigDecimal getAmountToBeSettled() { return amountToBeSettled; }
    public void setAmountToBeSettled(BigDecimal amountToBeSettled) { this.amountToBeSettled = amountToBeSettled; }
    public BigDecimal getSettledAmount() { return settledAmount; }
    public void setSettledAmount(BigDecimal settledAmount) { this.settledAmount = settledAmount; }
}
