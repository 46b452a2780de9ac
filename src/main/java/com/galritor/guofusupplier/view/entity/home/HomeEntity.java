/*
 * Home page payload in four lists: information and notice headlines, steel mill offers, and mill
 * price lists grouped as MillListBean entries, each holding ListBean rows.
 */
package com.galritor.guofusupplier.view.entity.home;

import com.galritor.guofusupplier.view.entity.offer.OfferEntity;
import java.util.List;

public class HomeEntity {
    /**
     * Both headline lists share the TaoHeadlinesEntity shape. A list that is never set stays null
     * rather than empty.
     */
    private List<TaoHeadlinesEntity> informationList;
    private List<TaoHeadlinesEntity> noticeList;
    private List<OfferEntity> steelMillList;
    private List<MillListBean> millList;

    public List<TaoHeadlinesEntity> getInformationList() { return informationList; }
    public void setInformationList(List<TaoHeadlinesEntity> informationList) { this.informationList = informationList; }
    public List<TaoHeadlinesEntity> getNoticeList() { return noticeList; }
    public void setNoticeList(List<TaoHeadlinesEntity> noticeList) { this.noticeList = noticeList; }
    public List<OfferEntity> getSteelMillList() { return steelMillList; }
    public void setSteelMillList(List<OfferEntity> steelMillList) { this.steelMillList = steelMillList; }
    public List<MillListBean> getMillList() { return millList; }
    public void setMillList(List<MillListBean> millList) { this.millList = millList; }

    /**
     * One group of mill rows. Each ListBean row gives a material type name, a model and a price,
     * with the price kept as a string.
     */
    public static class MillListBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String materialTypeName;
            private String price;
            private String materialTypeModel;

            public String getMaterialTypeName() { return materialTypeName; }
            public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getMaterialTypeModel() { return materialTypeModel; }
            public void setMaterialTypeModel(String materialTypeModel) { this.materialTypeModel = materialTypeModel; }
        }
    }
}
