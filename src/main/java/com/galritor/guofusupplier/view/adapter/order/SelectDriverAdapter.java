/*
 * Binds one driver row for the order flow. convert casts each item to SelectDriverEntity and
 * passes it to bindOrderDriver, which fills in the favourite label, the text lines and three click
 * handlers. Each click goes to the single listener stored by setListener, and every row shares
 * that listener.
 */
package com.galritor.guofusupplier.view.adapter.order;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.SelectDriverEntity;

@ContentView(R.layout.order_select_driver_item)
public class SelectDriverAdapter extends FastBaseAdapter {
    /**
     * Package-private and may be null. Each click handler reads it when the click happens, so
     * setListener can be called before or after rows are bound.
     */
    listener mListener;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrderDriver(helper, (SelectDriverEntity) item);
    }

    protected void bindOrderDriver(BaseViewHolder helper, SelectDriverEntity data) {
        // A collect value of exactly 1 shows "收藏他" in #FF6B03 on the outlined background. Any
        // other value, such as 0 or 2, shows "已收藏" in white on the filled background.
        if (data.getCollect() == 1){
            helper.setText(R.id.collect_tv,"收藏他")
                    .setTextColor(R.id.collect_tv, Color.parseColor("#FF6B03"))
                    .setBackgroundRes(R.id.collect_tv, R.drawable.bg_c00000_radius5_cff6b03_solid);
        }else {
            helper.setText(R.id.collect_tv,"已收藏")
                    .setTextColor(R.id.collect_tv, Color.WHITE)
                    .setBackgroundRes(R.id.collect_tv, R.drawable.bg_cff6b03_radius5_solid);
        }

        helper.setText(R.id.name_and_phone_tv,data.getRealName() + "："+data.getPhone())
        .setText(R.id.car_type_tv,"车辆类型："+data.getCarType())
        .setText(R.id.plate_numbers_tv,"车牌号："+data.getCarId())
        .setText(R.id.hauled_weight_tv,"最大运输重量："+data.getMaxLoad()+"吨");

        // All three handlers are set again on every bind, so a recycled view reports the entity it
        // currently shows, not the one it showed before.
        helper.getView(R.id.call_phone_tv).setOnClickListener(v -> {
            if (mListener != null){
                mListener.callPhone(data);
            }
        });

        helper.getView(R.id.select_ta_tv).setOnClickListener(v -> {
            if (mListener != null){
                mListener.selectTa(data);
            }
        });

        helper.getView(R.id.collect_tv).setOnClickListener(v -> {
            if (mListener != null){
                mListener.collect(data);
            }
        });
    }

    public void setListener(SelectDriverAdapter.listener listener){
        mListener = listener;
    }

    /**
     * Each callback receives the entity of the clicked row: callPhone comes from call_phone_tv,
     * selectTa from select_ta_tv and collect from collect_tv.
     */
    public interface listener {
        void callPhone(SelectDriverEntity entity);
        void selectTa(SelectDriverEntity entity);
        void collect(SelectDriverEntity entity);
    }
}
