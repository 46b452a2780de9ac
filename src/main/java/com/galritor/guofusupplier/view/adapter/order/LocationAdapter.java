/*
 * Lists AMap POI results for picking an address. The title goes on top, and below it the province,
 * city and area names plus the snippet, joined with no separator. Taps on base_ll go through
 * bindItemClick with the PoiItem.
 */
package com.galritor.guofusupplier.view.adapter.order;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;

@ContentView(R.layout.order_select_address_location_item)
public class LocationAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPoi(helper,(PoiItem)item);
    }

    protected void bindPoi(BaseViewHolder helper,PoiItem item){
        helper.setText(R.id.address_name_tv,item.getTitle())
                .setText(R.id.address_detail_tv,item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
        bindItemClick(helper,R.id.base_ll,item);
    }

}
