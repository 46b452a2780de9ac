/*
 * Binds a two-text row from YhInfoEntity, with getType going to type_tv and getValue to value_tv.
 * It keeps no state and sets no click handling.
 */
package com.galritor.guofusupplier.view.adapter.order;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.YhInfoEntity;

@ContentView(R.layout.yh_layout)
public class YhAdapter extends FastBaseAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindYhInfo(helper, (YhInfoEntity) item);
    }

    protected void bindYhInfo(BaseViewHolder helper, YhInfoEntity data) {
        helper.setText(R.id.type_tv,data.getType()).setText(R.id.value_tv,data.getValue());
    }

}
