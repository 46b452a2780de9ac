/*
 * Shows the category entries of the quotation list, each with the same fixed label and a text
 * color that reflects its select flag, and turns taps on a row into single selection. convert
 * casts each item to QuotationTypeEntity and passes it to bindAllType, which sets the color and
 * installs the row's click handler. That handler changes the select flags across the adapter's
 * whole data list.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.QuotationTypeEntity;

/**
 * 报价列表 - 分类
 */
@ContentView(R.layout.offer_quotation_list_type)
public class QuotationListTypeAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAllType(helper,(QuotationTypeEntity)item);
    }

    protected void bindAllType(BaseViewHolder helper,QuotationTypeEntity item){
        helper.setText(R.id.name_tv,"全部");
        if(item.isSelect()){
            helper.setTextColor(R.id.name_tv, Color.WHITE);
        }else{
            helper.setTextColor(R.id.name_tv, ResourcesUtils.getColor(R.color.c555));
        }
        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: clear all, then select this one
                for (QuotationTypeEntity entity: (java.util.List<QuotationTypeEntity>) getData()){
                    entity.setSelect(false);
                }
                item.setSelect(true);
                // The listener is optional. With none set, the flags still change, but nobody is
                // told.
                if(mOnFastItemClickListener != null){
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }

}
