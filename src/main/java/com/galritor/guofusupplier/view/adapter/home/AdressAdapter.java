/*
 * Binds material type entries as tags, showing each name and styling it from the entity's own
 * selection flag, so selection state lives in the data items rather than in the adapter.
 */
package com.galritor.guofusupplier.view.adapter.home;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.AddressEntity;

@ContentView(R.layout.address_item)
public class AdressAdapter extends FastBaseAdapter {
  int selectedIndex =0;
  @Override protected void convert(BaseViewHolder helper, Object item) {
    bindAddress(helper, (AddressEntity) item);
  }

  protected void bindAddress(BaseViewHolder helper, AddressEntity item) {


        helper.setText(R.id.car_type_tv, item.getMaterialTypeName());
        // Both branches set the background and the text colour, since a recycled view would
        // otherwise keep the selected style left by an earlier item.
        if (item.isSelection() ) {
          helper.setBackgroundRes(R.id.car_type_tv, R.mipmap.item_bj_true);
          helper.getView(R.id.car_type_tv);
          helper.setTextColor(R.id.car_type_tv, ResourcesUtils.getColor(R.color.white));
        } else {
          helper.setBackgroundRes(R.id.car_type_tv, R.mipmap.item_bj);
          helper.setTextColor(R.id.car_type_tv, ResourcesUtils.getColor(R.color.c797978));
        }
        // The click is bound to base_ll rather than to car_type_tv, with the address entity handed
        // to bindItemClick.
        bindItemClick(helper, R.id.base_ll, item);




  }
}
