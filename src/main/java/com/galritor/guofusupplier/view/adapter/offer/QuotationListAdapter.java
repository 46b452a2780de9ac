/*
 * Binds one quotation row with the mill name, price, first-tier supplier company and description.
 * It adds two action buttons, call and apply-to-supply, and reports both to one listener set
 * through setListener. The row container is also passed to bindItemClick with the same entity.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.QuotationListEntity;

@ContentView(R.layout.offer_quotation_list_item)
public class QuotationListAdapter extends FastBaseAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindQuotation(holder, (QuotationListEntity) item);
    }

    protected void bindQuotation(BaseViewHolder holder, final QuotationListEntity item) {
        holder.setText(R.id.name_tv, "" + item.getSteelMillName())
                .setText(R.id.price_tv, "￥" + item.getPrice())
                .setText(R.id.company_tv, "一级供应商：" + item.getCompanyName())
                .setText(R.id.content_tv, item.getMaterialTypeDescription());

        // Each handler captures this row's entity and checks mListener at tap time, so taps before
        // setListener are ignored rather than failing.
        holder.getView(R.id.call_phone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.callPhone(item);
                }
            }
        });
        holder.getView(R.id.apply_supply_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.applySupply(item);
                }
            }
        });
        bindItemClick(holder, R.id.base_ll, item);
    }

    /**
     * Shared by all rows; replacing it redirects the buttons of every bound row, because the
     * handlers read the field on each tap.
     */
    listener mListener;

    public void setListener(listener listener) {
        mListener = listener;
    }

    public interface listener {
        void callPhone(QuotationListEntity item);

        void applySupply(QuotationListEntity item);
    }
}
