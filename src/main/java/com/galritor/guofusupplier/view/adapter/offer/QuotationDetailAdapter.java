/*
 * Binds one quotation detail row with the material name, price and model. It then builds a detail
 * line from the thickness and description, and hands the card container to bindItemClick.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.QuotationDetailEntity;

@ContentView(R.layout.offer_quotation_detail_item)
public class QuotationDetailAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindDetail(holder, (QuotationDetailEntity.ListBean) item);
    }

    protected void bindDetail(BaseViewHolder holder, QuotationDetailEntity.ListBean item) {
        holder.setText(R.id.name_tv, item.getMaterialTypeName())
                .setText(R.id.price_tv, "¥" + item.getPrice())
                .setText(R.id.xh_tv, item.getMaterialTypeModel());

        // An empty description shows only the thickness label, even when the thickness is also
        // empty. A description without a thickness shows the description alone. When both are
        // present, the line reads like 厚度：2mm, then a space, then the description.
        if (StringUtils.isEmpty(item.getMaterialTypeDescription())) {
            holder.setText(R.id.detail_tv, "厚度：" + item.getThickness());
        } else {
            if (StringUtils.isEmpty(item.getThickness())) {
                holder.setText(R.id.detail_tv, item.getMaterialTypeDescription());
            } else {
                holder.setText(R.id.detail_tv, "厚度：" + item.getThickness() + " " + item.getMaterialTypeDescription());
            }
        }
        bindItemClick(holder, R.id.base_cv, item);
    }
}
