/*
 * Holds the full detail of one quotation in three parts: a header bean with company and address
 * fields, a list of priced item beans, and a bean with supply terms plus a list of contacts. All
 * fields are set and read through plain accessors, and every nested object or list is null until
 * assigned, so readers must check each level before going deeper. OfferDetailInfoDtoBean is also
 * the superclass of the detail type in OfferInfoEntity, so changing it changes both.
 */
package com.galritor.guofusupplier.view.entity.offer;

import java.util.List;

public class QuotationDetailEntity {
    /**
     * The header is null until set, so calls such as getOfferDetailInfoDto().getPhone() throw a
     * NullPointerException if it was never assigned.
     */
    private OfferDetailInfoDtoBean offerDetailInfoDto;
    /**
     * The item list is stored by reference without copying, so an empty list and a null list are
     * different states that callers must handle separately.
     */
    private List<ListBean> list;
    /**
     * The supply-terms bean is independent of the header and the items. Any of the three can be
     * present while the others are null.
     */
    private SteelMasterPorterDtoBean steelMasterPorterDto;

    public OfferDetailInfoDtoBean getOfferDetailInfoDto() { return offerDetailInfoDto; }
    public void setOfferDetailInfoDto(OfferDetailInfoDtoBean offerDetailInfoDto) { this.offerDetailInfoDto = offerDetailInfoDto; }
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    public SteelMasterPorterDtoBean getSteelMasterPorterDto() { return steelMasterPorterDto; }
    public void setSteelMasterPorterDto(SteelMasterPorterDtoBean steelMasterPorterDto) { this.steelMasterPorterDto = steelMasterPorterDto; }

    /**
     * OfferInfoEntity.OfferDetailInfoDtoBean extends this class without adding anything, so a
     * field added or renamed here also changes the shape of that type.
     */
    public static class OfferDetailInfoDtoBean {
        private String steelMillName;
        private String oneSupplierId;
        private String companyName;
        private String addressProvinceName;
        private String addressCityName;
        private String addressRegionName;
        private String addressInfo;
        /**
         * createDate is a raw String, and no date parsing or format check happens here.
         */
        private String createDate;
        private String phone;

        public String getSteelMillName() { return steelMillName; }
        public void setSteelMillName(String steelMillName) { this.steelMillName = steelMillName; }
        public String getOneSupplierId() { return oneSupplierId; }
        public void setOneSupplierId(String oneSupplierId) { this.oneSupplierId = oneSupplierId; }
        public String getCompanyName() { return companyName; }
        public void setCompanyName(String companyName) { this.companyName = companyName; }
        public String getAddressProvinceName() { return addressProvinceName; }
        public void setAddressProvinceName(String addressProvinceName) { this.addressProvinceName = addressProvinceName; }
        public String getAddressCityName() { return addressCityName; }
        public void setAddressCityName(String addressCityName) { this.addressCityName = addressCityName; }
        public String getAddressRegionName() { return addressRegionName; }
        public void setAddressRegionName(String addressRegionName) { this.addressRegionName = addressRegionName; }
        public String getAddressInfo() { return addressInfo; }
        public void setAddressInfo(String addressInfo) { this.addressInfo = addressInfo; }
        public String getCreateDate() { return createDate; }
        public void setCreateDate(String createDate) { this.createDate = createDate; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
    }

    /**
     * Holds one priced item. Its id is an int and defaults to 0 when unset, while the other fields
     * are Strings that default to null.
     */
    public static class ListBean {
        private int id;
        private String materialTypeName;
        private String materialTypeModel;
        /**
         * price and thickness are Strings, so a numeric comparison needs parsing. As Strings,
         * "100" sorts before "99".
         */
        private String price;
        private String materialTypeDescription;
        private String thickness;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getMaterialTypeName() { return materialTypeName; }
        public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
        public String getMaterialTypeModel() { return materialTypeModel; }
        public void setMaterialTypeModel(String materialTypeModel) { this.materialTypeModel = materialTypeModel; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getMaterialTypeDescription() { return materialTypeDescription; }
        public void setMaterialTypeDescription(String materialTypeDescription) { this.materialTypeDescription = materialTypeDescription; }
        public String getThickness() { return thickness; }
        public void setThickness(String thickness) { this.thickness = thickness; }
    }

    /**
     * Holds three String terms together with a list of contact beans. Every field is null until
     * set.
     */
    public static class SteelMasterPorterDtoBean {
        private String restricts;
        private String subsidy;
        private String monthlySupply;
        /**
         * The contact list is kept by reference. Iterate it only after a null check.
         */
        private List<SteelMasterPorterEntityListBean> steelMasterPorterEntityList;

        public String getRestricts() { return restricts; }
        public void setRestricts(String restricts) { this.restricts = restricts; }
        public String getSubsidy() { return subsidy; }
        public void setSubsidy(String subsidy) { this.subsidy = subsidy; }
        public String getMonthlySupply() { return monthlySupply; }
        public void setMonthlySupply(String monthlySupply) { this.monthlySupply = monthlySupply; }
        public List<SteelMasterPorterEntityListBean> getSteelMasterPorterEntityList() { return steelMasterPorterEntityList; }
        public void setSteelMasterPorterEntityList(List<SteelMasterPorterEntityListBean> steelMasterPorterEntityList) { this.steelMasterPorterEntityList = steelMasterPorterEntityList; }

        /**
         * Each contact is three Strings with no validation of the phone value.
         */
        public static class SteelMasterPorterEntityListBean {
            private String masterPorterName;
            private String masterPorterPhone;
            private String position;

            public String getMasterPorterName() { return masterPorterName; }
            public void setMasterPorterName(String masterPorterName) { this.masterPorterName = masterPorterName; }
            public String getMasterPorterPhone() { return masterPorterPhone; }
            public void setMasterPorterPhone(String masterPorterPhone) { this.masterPorterPhone = masterPorterPhone; }
            public String getPosition() { return position; }
            public void setPosition(String position) { this.position = position; }
        }
    }
}
