/*
 * Binds one freight-offer row, showing the name and the price as the price followed by "元/吨". It
 * styles the row by the entity's isSelect flag and sends clicks on base_ll through the base
 * adapter's bindItemClick with the same entity.
 */
package com.galritor.guofusupplier.view.adapter.order;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.SelectFreightEntity;

@ContentView(R.layout.order_select_freight_item)
public class SelectFreightAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFreight(helper, (SelectFreightEntity) item);
    }

    protected void bindFreight(BaseViewHolder helper, SelectFreightEntity data) {
        helper.setText(R.id.name_tv, data.getRealName());
        helper.setText(R.id.offer_tv, data.getFreightPrice()+"元/吨");
        // Both branches set the colour, the icon and the typeface. Because of this, a recycled row
        // never keeps the bold name or the select_bg icon of the item it showed before.
        if (data.isSelect()){
            helper.setTextColor(R.id.name_tv, ResourcesUtils.getColor(R.color.c333));
            helper.setImageResource(R.id.img_iv, R.mipmap.select_bg);
            helper.setTypeface(R.id.name_tv, Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            helper.setTextColor(R.id.name_tv,ResourcesUtils.getColor(R.color.c555));
            helper.setImageResource(R.id.img_iv, R.mipmap.select_false);
            helper.setTypeface(R.id.name_tv, Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        bindItemClick(helper, R.id.base_ll, data);
    }

}
