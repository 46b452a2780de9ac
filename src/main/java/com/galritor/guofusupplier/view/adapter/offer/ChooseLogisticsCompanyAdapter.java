/*
 * Binds one logistics company row that shows the company name, and reports a tap on the row
 * container to the inherited item click listener with that entity.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.SelectLogisticsCompanyEntity;

@ContentView(R.layout.order_select_city_item)
public class ChooseLogisticsCompanyAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCompany(holder, (SelectLogisticsCompanyEntity) item);
    }

    protected void bindCompany(BaseViewHolder holder, final SelectLogisticsCompanyEntity item) {
        holder.setText(R.id.city_tv, item.getCompanyName());
        holder.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inherited listener is checked at click time, so if none is set the tap does
                // nothing.
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
