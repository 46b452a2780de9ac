/*
 * Binds one line of a mill's price ranking: the material name, the price after a yuan sign, and
 * the model number. The row's position in the adapter chooses its rank badge on type_tv. The order
 * of the list is therefore the rank order, and the first item gets the top badge.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.HomeEntity;

/**
 * 报价排名
 */
@ContentView(R.layout.offer_quotation_number_item_item)
public class QuotationNumberItemAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindListItem(helper,(HomeEntity.MillListBean.ListBean)item);
    }

    protected void bindListItem(BaseViewHolder helper,HomeEntity.MillListBean.ListBean item){
        helper.setText(R.id.name_tv,item.getMaterialTypeName())
                .setText(R.id.price_tv,"￥" + item.getPrice())
                .setText(R.id.bianhao,item.getMaterialTypeModel());
        // Positions 0 to 3 get the first through fourth badge images. Rows at position 4 or later
        // get no badge set here.
        if(helper.getAdapterPosition() == 0){
            helper.setBackgroundRes(R.id.type_tv,R.mipmap.top_one_icon);
        }
        if(helper.getAdapterPosition() == 1){
            helper.setBackgroundRes(R.id.type_tv,R.mipmap.top_two_icon);
        }
        if(helper.getAdapterPosition() == 2){
            helper.setBackgroundRes(R.id.type_tv,R.mipmap.top_three_icon);
        }
        if(helper.getAdapterPosition() == 3){
            helper.setBackgroundRes(R.id.type_tv,R.mipmap.top_four_icon);
        }
    }

}
