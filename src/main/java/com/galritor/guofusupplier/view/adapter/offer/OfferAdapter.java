/*
 * Binds one offer row. It loads the entity's logo into the image view through GlideUtils, passing
 * R.color.white, shows the mill name and the province joined to the city, and hands the row
 * container to bindItemClick.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.OfferEntity;

@ContentView(R.layout.offer_item)
public class OfferAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindOffer(holder, (OfferEntity) item);
    }

    protected void bindOffer(BaseViewHolder holder, OfferEntity item) {
        GlideUtils.loadImage(mContext, item.getLogo(), (ImageView) holder.getView(R.id.img), R.color.white);
        // Prefixing the empty string turns a null mill name into the text null instead of passing
        // null to setText.
        holder.setText(R.id.name_tv, "" + item.getSteelMillName());
        holder.setText(R.id.address_tv, item.getAddressProvinceName() + item.getAddressCityName());
        bindItemClick(holder, R.id.base_ll, item);
    }
}
