/*
 * Binds each category entry of the quotation type picker and shows its material type name in
 * name_tv. The select flag chooses between white text on one rounded background and grey text on
 * another. Taps on base_ll go through the base class's bindItemClick with the entry, and nothing
 * here changes the flag.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.QuotationTypeEntity;

/**
 * 报价类型 - 分类
 */
@ContentView(R.layout.offer_quotation_type_item)
public class QuotationTypeAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindType(helper,(QuotationTypeEntity)item);
    }

    protected void bindType(BaseViewHolder helper,QuotationTypeEntity item){
        helper.setText(R.id.name_tv,item.getMaterialTypeName());
        // Each branch sets both the color and the background, so a recycled row never shows the
        // other state.
        if(item.isSelect()){
            helper.setTextColor(R.id.name_tv, Color.WHITE).setBackgroundRes(R.id.base_ll, R.drawable.bg_cff4100_radius5_solid);
        }else{
            helper.setTextColor(R.id.name_tv, ResourcesUtils.getColor(R.color.c555))
                    .setBackgroundRes(R.id.base_ll, R.drawable.bg_c00000_radius5_c555555_solid);
        }
        bindItemClick(helper,R.id.base_ll,item);
    }

}
