/*
 * Binds one priced material row inside a mill group, showing the name, model, price with a yuan
 * sign and thickness. Its apply button reports the row's entity to the listener set through
 * setListener. OfferInfoAdapter creates one of these adapters for each group row it binds and sets
 * that listener.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.OfferInfoEntity;

@ContentView(R.layout.offer_quotation_info_item)
public class OfferInfoItemAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindListItem(holder, (OfferInfoEntity.MillListBean.ListBean) item);
    }

    protected void bindListItem(BaseViewHolder holder, final OfferInfoEntity.MillListBean.ListBean item) {
        holder.setText(R.id.name_tv, item.getMaterialTypeName())
                .setText(R.id.model_tv, "型号：" + item.getMaterialTypeModel())
                .setText(R.id.price_tv, "￥" + item.getPrice())
                .setText(R.id.mesage_tv, item.getThickness());

        // The listener is read at tap time, so one set after binding still receives the event;
        // with none set, the tap is ignored.
        holder.getView(R.id.apply_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.apply(item);
                }
            }
        });
    }

    listener mListener;

    public void setListener(listener listener) {
        mListener = listener;
    }

    public interface listener {
        void detail(OfferInfoEntity.MillListBean.ListBean item);

        void apply(OfferInfoEntity.MillListBean.ListBean item);
    }
}
