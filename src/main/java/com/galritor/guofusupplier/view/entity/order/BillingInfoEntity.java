/*
 * Wraps a list of OrderDetailBean, each pairing an order id with a settlement value. Both are
 * Strings.
 */
package com.galritor.guofusupplier.view.entity.order;

import java.util.List;

public class BillingInfoEntity {
    /**
     * The list is null until set, and the setter keeps the given reference.
     */
    private List<OrderDetailBean> orderDetail;

    public List<OrderDetailBean> getOrderDetail() { return orderDetail; }
    public void setOrderDetail(List<OrderDetailBean> orderDetail) { this.orderDetail = orderDetail; }

    public static class OrderDetailBean {
        private String ordersId;
        /**
         * settlementPice is a String, and its spelling is part of the accessor names, so it must
         * be used as it stands.
         */
        private String settlementPice;

        public String getOrdersId() { return ordersId; }
        public void setOrdersId(String ordersId) { this.ordersId = ordersId; }
        public String getSettlementPice() { return settlementPice; }
        public void setSettlementPice(String settlementPice) { this.settlementPice = settlementPice; }
    }
}
