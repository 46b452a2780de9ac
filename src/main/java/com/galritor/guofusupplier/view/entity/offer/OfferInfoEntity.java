/*
 * Combines one offer's detail with a list of groups, where each group holds a name, a description
 * and its own list of priced items. The detail type is an empty subclass of
 * QuotationDetailEntity.OfferDetailInfoDtoBean, so it carries exactly the fields of that type, and
 * any field added there appears here too.
 */
package com.galritor.guofusupplier.view.entity.offer;

import java.util.List;

public class OfferInfoEntity {
    /**
     * Because this field's type is the empty subclass, a value read from it can be used wherever
     * QuotationDetailEntity.OfferDetailInfoDtoBean is expected. The reverse does not work: a
     * parent instance cannot be assigned here.
     */
    private OfferDetailInfoDtoBean offerDetailInfoDto;
    private List<MillListBean> millList;

    public OfferDetailInfoDtoBean getOfferDetailInfoDto() { return offerDetailInfoDto; }
    public void setOfferDetailInfoDto(OfferDetailInfoDtoBean offerDetailInfoDto) { this.offerDetailInfoDto = offerDetailInfoDto; }
    public List<MillListBean> getMillList() { return millList; }
    public void setMillList(List<MillListBean> millList) { this.millList = millList; }

    /** The same offer detail that the quotation detail carries. */
    public static class OfferDetailInfoDtoBean extends QuotationDetailEntity.OfferDetailInfoDtoBean {
    }

    /**
     * Groups priced items by material type. The description lives on the group, and the items
     * inside do not repeat it.
     */
    public static class MillListBean {
        private String materialTypeName;
        private String materialTypeDescription;
        /**
         * The list is null until set, and the setter keeps the reference it is given, so callers
         * must check for null before iterating.
         */
        private List<ListBean> list;

        public String getMaterialTypeName() { return materialTypeName; }
        public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
        public String getMaterialTypeDescription() { return materialTypeDescription; }
        public void setMaterialTypeDescription(String materialTypeDescription) { this.materialTypeDescription = materialTypeDescription; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * This ListBean is not the same class as QuotationDetailEntity.ListBean. It has no
         * description field, and the two cannot be substituted for each other.
         */
        public static class ListBean {
            private int id;
            private String materialTypeName;
            private String materialTypeModel;
            private String price;
            private String thickness;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getMaterialTypeName() { return materialTypeName; }
            public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
            public String getMaterialTypeModel() { return materialTypeModel; }
            public void setMaterialTypeModel(String materialTypeModel) { this.materialTypeModel = materialTypeModel; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getThickness() { return thickness; }
            public void setThickness(String thickness) { this.thickness = thickness; }
        }
    }
}
