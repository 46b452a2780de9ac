/*
 * Binds a chip for a truck length or type. It shows data.type, picks orange or grey styling from
 * the entity's own selectionPostion flag, and routes base_ll clicks through bindItemClick.
 */
package com.galritor.guofusupplier.view.adapter.supply;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.supply.CarLengthAndTypeEntity;

@ContentView(R.layout.mine_car_length_and_type_item)
public class CarLengthAndTypeAdapter extends FastBaseAdapter {


    int selectedPosition=0;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCarLengthAndType(helper, (CarLengthAndTypeEntity) item);
    }

    protected void bindCarLengthAndType(BaseViewHolder helper, CarLengthAndTypeEntity data) {
        helper.setText(R.id.car_type_tv,data.type);
        //当前位置赋值为选中状态
       if (data.selectionPostion) {
            // A selected chip gets the cff4100 border with cFE5F04 text. The else branch resets
            // both the background and the text colour, which recycled views need so they don't
            // keep a previous selection.
            helper.setBackgroundRes(R.id.car_type_tv, R.drawable.bg_c00000000_radius25_cff4100_solid);
           helper.getView(R.id.car_type_tv);
           helper.setTextColor(R.id.car_type_tv, ResourcesUtils.getColor(R.color.cFE5F04));
        }
        else{
            helper.setBackgroundRes(R.id.car_type_tv, R.drawable.bg_c00000000_radius25_c979797_solid);
            helper.setTextColor(R.id.car_type_tv,ResourcesUtils.getColor(R.color.c797978));

       }
        bindItemClick(helper, R.id.base_ll, data);
    }

}
