/*
 * Binds one driver row for the supply flow from SelectDriverEntity. It fills in the favourite
 * label, a round avatar, the name, phone, plate, load, length and type lines, then adds three
 * click handlers that forward to the listener from setListener. It reuses the
 * order_select_driver_item layout, and it hides car_lenght_tv and car_type_tv when the matching
 * value is null.
 */
package com.galritor.guofusupplier.view.adapter.supply;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.supply.SelectDriverEntity;

@ContentView(R.layout.order_select_driver_item)
public class SelectDriverAdapter extends FastBaseAdapter {
    /**
     * Null until setListener is called. The handlers check it at click time, so clicks before that
     * do nothing.
     */
    listener mListener;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSupplyDriver(helper, (SelectDriverEntity) item);
    }

    protected void bindSupplyDriver(BaseViewHolder helper, SelectDriverEntity data) {
        // A true collect flag shows "+收藏" in cFE5F04, and false shows "取消收藏" in ca1a1a1.
        if (data.getCollect()) {
            helper.setTextColor(R.id.collect_tv, ResourcesUtils.getColor(R.color.cFE5F04));
            helper.setText(R.id.collect_tv, "+收藏");
        } else {
            helper.setTextColor(R.id.collect_tv, ResourcesUtils.getColor(R.color.ca1a1a1));
            helper.setText(R.id.collect_tv, "取消收藏");
        }

        // The avatar loads from getHeadImg into head_img_iv as a circle, using the app context,
        // with the head_image_boy resource passed along.
        GlideUtils.loadCircleImage(AppUtils.getContext(), data.getHeadImg(), (ImageView) helper.getView(R.id.head_img_iv), R.mipmap.head_image_boy);

        helper.setText(R.id.name_and_phone_tv,"姓     名："+data.getRealName())
                .setText(R.id.car_type_tv,"车辆类型："+data.getCarType()+":"+data.getCarLength())
                .setText(R.id.plate_numbers_tv,"车牌号："+data.getCarId())
                .setText(R.id.hauled_weight_tv,"最大运输重量："+data.getMaxLoad()+"吨");
        helper.setText(R.id.phone_tv,"手     机："+data.getPhone());
        helper.setText(R.id.car_lenght_tv,"车    长："+((data.getCarLength() == null) ? "" : data.getCarLength()));
        // This overwrites the "车辆类型：type:length" text set above. car_type_tv ends up showing "车
        // 型：" plus the type, or nothing after the label when the type is null.
        helper.setText(R.id.car_type_tv,"车    型："+((data.getCarType() == null) ? "" : data.getCarType()));
        // Each view stays visible only when its value is non-null. For example, a null carLength
        // makes car_lenght_tv GONE and removes its space.
        helper.setGone(R.id.car_lenght_tv,data.getCarLength()!= null);
        helper.setGone(R.id.car_type_tv,data.getCarType()!= null);
        // The handlers are set again on each bind, so a recycled row always reports the entity it
        // currently shows.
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

    public interface listener {
        void callPhone(SelectDriverEntity entity);
        void selectTa(SelectDriverEntity entity);
        void collect(SelectDriverEntity entity);
    }
}
