/*
 * Binds one waybill row that is still awaiting evaluation. convert casts the item to
 * UnvaluedListEntity, and bindUnvalued shows the waybill number, appraisee, material type, weight
 * in tons, vehicle and time.
 */
package com.galritor.guofusupplier.view.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.mine.UnvaluedListEntity;

@ContentView(R.layout.comment_unvalued_item)
public class UnvaluedListAdaper extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindUnvalued(holder, (UnvaluedListEntity) item);
    }

    protected void bindUnvalued(BaseViewHolder holder, UnvaluedListEntity item) {
        holder.setText(R.id.order_no_tv, "运单号：" + item.getId())
                .setText(R.id.company_name_tv, item.getAppraisee())
                .setText(R.id.type_tv, item.getMaterialTypeName())
                .setText(R.id.num_tv, item.getCargoWeight() + "吨")
                .setText(R.id.car_num_tv, item.getCarId())
                .setText(R.id.time_tv, item.getTime());

        // Only the to-comment button, not the whole row, is the view handed to bindItemClick along
        // with this item.
        bindItemClick(holder, R.id.to_comment_tv, item);
    }
}
