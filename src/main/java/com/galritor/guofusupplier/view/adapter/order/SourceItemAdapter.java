/*
 * Fills one cargo-source row from SourceItemEntity: the id, start province joined to city, the
 * destination address, cost per ton, material type, weight, truck length and type, loading date
 * and distance. The listener set through setListener takes OrderEntity callbacks, and
 * bindSourceItem attaches no click handlers itself.
 */
package com.galritor.guofusupplier.view.adapter.order;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.OrderEntity;
import com.galritor.guofusupplier.view.entity.order.SourceItemEntity;

@ContentView(R.layout.source_item)
public class SourceItemAdapter extends FastBaseAdapter {

    private listener mListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSourceItem(helper, (SourceItemEntity) item);
    }

    protected void bindSourceItem(BaseViewHolder helper, SourceItemEntity data) {
        // Values are joined straight into the labels, so a null getter shows up as the text
        // "null". For example, a null carLength gives "车长：null米".
        helper.setText(R.id.order_no_tv,data.getId())
                .setText(R.id.begin_address_tv,data.getStartProvince()+data.getStartCity())
                .setText(R.id.end_address_tv,data.getAddress())
                .setText(R.id.price_tv,data.getTransportationCost()+"/吨")

                .setText(R.id.type_tv,"料型："+data.getMaterialTypeName())
                .setText(R.id.weight_tv,"供货重量："+data.getCargoWeight()+"吨")
                .setText(R.id.car_size_tv,"车长："+data.getCarLength()+"米")
                .setText(R.id.car_type_tv,"车型："+data.getCarType())
                .setText(R.id.time_tv,data.getTransportationDate()+"  装货")
                .setText(R.id.distance_tv,"约"+data.getDistance()+"装货");
        // The distance view is hidden only when the string equals "0KM" exactly, so "0km" or
        // "0.0KM" stay visible. A null distance throws NullPointerException here, because equals
        // is called on it.
        helper.setGone(R.id.distance_tv, !data.getDistance().equals("0KM"));
    }

    public void setListener(listener listener){
        mListener = listener;
    }

    /**
     * Every callback receives an OrderEntity, not the SourceItemEntity bound in the row.
     */
    public interface listener {
        void lookLogistics(OrderEntity entity);
        void applySettlement(OrderEntity entity);
        void updateLogistics(OrderEntity entity);
        void subscribeLogistics(OrderEntity entity);
        void confirmationIssued(OrderEntity entity);
        void cancelOrder(OrderEntity entity);
    }
}
