/*
 * Binds the entries of a popup menu list: each OrderMenuEntity's name goes into name_tv, and taps
 * on the base_ll row are routed by the base class through bindItemClick.
 */
package com.galritor.guofusupplier.view.adapter.order;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.OrderMenuEntity;

@ContentView(R.layout.order_popwindow_item)
public class OrderMenuAdapter extends FastBaseAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be OrderMenuEntity, or this cast throws.
        bindMenuItem(helper, (OrderMenuEntity) item);
    }

    protected void bindMenuItem(BaseViewHolder helper, final OrderMenuEntity entity) {
        helper.setText(R.id.name_tv, entity.getName());
        bindItemClick(helper, R.id.base_ll, entity);
    }
}
