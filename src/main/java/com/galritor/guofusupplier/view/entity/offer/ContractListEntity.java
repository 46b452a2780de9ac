/*
 * Wraps a list of contract entries, and each entry is a ContractDtosBean of five Strings. The
 * outer object only holds the list, and callers walk it to reach each entry's fields.
 */
package com.galritor.guofusupplier.view.entity.offer;

import java.util.List;

public class ContractListEntity {
    /**
     * The list is null until set. The setter keeps the reference it receives, so a later change to
     * that list made outside this object shows through the getter.
     */
    private List<ContractDtosBean> contractDtos;

    public List<ContractDtosBean> getContractDtos() { return contractDtos; }
    public void setContractDtos(List<ContractDtosBean> contractDtos) { this.contractDtos = contractDtos; }

    /**
     * ContractDtosBean is a static nested class, so it can be created without an outer instance.
     * Its fields start as null.
     */
    public static class ContractDtosBean {
        private String title;
        private String type;
        private String endTime;
        private String image;
        private String oneSupplierId;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getOneSupplierId() { return oneSupplierId; }
        public void setOneSupplierId(String oneSupplierId) { this.oneSupplierId = oneSupplierId; }
    }
}
