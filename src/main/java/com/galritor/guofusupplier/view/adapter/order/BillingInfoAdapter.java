/*
 * Lists the orders behind a billing record, one row per order detail. Each row shows the order id
 * and, after a fixed label, the settlement amount. Rows get no click handling.
 */
package com.galritor.guofusupplier.view.adapter.order;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.BillingInfoEntity;

@ContentView(R.layout.order_billing_info_item)
public class BillingInfoAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrderDetail(helper,(BillingInfoEntity.OrderDetailBean)item);
    }

    protected void bindOrderDetail(BaseViewHolder helper,BillingInfoEntity.OrderDetailBean item){
        helper.setText(R.id.order_no_tv,item.getOrdersId())
        .setText(R.id.price_tv,"金额：" + item.getSettlementPice());
    }

}
