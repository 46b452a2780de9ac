/*
 * Binds one material-type option row, with name_tv showing getText. isSelect chooses between bold
 * c333 text with img_iv shown and normal c555 text with img_iv hidden. Clicks on base_ll go
 * through the base adapter's bindItemClick with this entity.
 */
package com.galritor.guofusupplier.view.adapter.supply;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.supply.SelectMaterialTypeEntity;

@ContentView(R.layout.supply_select_material_type_item)
public class SelectMaterialTypeAdapter extends FastBaseAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMaterialType(helper, (SelectMaterialTypeEntity) item);
    }

    protected void bindMaterialType(BaseViewHolder helper, SelectMaterialTypeEntity data) {
        helper.setText(R.id.name_tv, data.getText());
        if (data.isSelect()){
            helper.setTextColor(R.id.name_tv, ResourcesUtils.getColor(R.color.c333));
            helper.setVisible(R.id.img_iv, true);
            helper.setTypeface(R.id.name_tv, Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            helper.setTextColor(R.id.name_tv,ResourcesUtils.getColor(R.color.c555));
            // setVisible(false) hides img_iv but keeps its space, so the name stays at the same
            // position in selected and unselected rows.
            helper.setVisible(R.id.img_iv, false);
            helper.setTypeface(R.id.name_tv, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        bindItemClick(helper, R.id.base_ll, data);
    }
}
