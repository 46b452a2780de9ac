/*
 * Binds AddressEntity city choices: each name goes into city_tv, and a tap anywhere on base_ll
 * passes the entity to mOnFastItemClickListener, a field inherited from FastBaseAdapter and
 * checked for null on each tap.
 */
package com.galritor.guofusupplier.view.adapter.order;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;

@ContentView(R.layout.order_select_city_item)
public class SelectCityAdapter extends FastBaseAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be AddressEntity, or this cast throws ClassCastException.
        bindCityItem(helper, (AddressEntity) item);
    }

    protected void bindCityItem(BaseViewHolder helper, final AddressEntity entity) {
        helper.setText(R.id.city_tv, entity.getName());
        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(entity);
                }
            }
        });
    }
}
