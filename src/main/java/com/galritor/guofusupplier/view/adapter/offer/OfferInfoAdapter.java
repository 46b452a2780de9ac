/*
 * Binds one mill group in an offer. Each row shows a material type name, a detail button, and a
 * nested RecyclerView that lists the group's priced items through OfferInfoItemAdapter. Apply
 * clicks from nested rows travel through an anonymous bridge listener up to this adapter's
 * listener. The host therefore registers once here for both group detail and item apply events.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.offer.OfferInfoEntity;

@ContentView(R.layout.offer_quotation_info_item_recycle)
public class OfferInfoAdapter extends FastBaseAdapter {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMill(holder, (OfferInfoEntity.MillListBean) item);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void bindMill(BaseViewHolder holder, final OfferInfoEntity.MillListBean item) {
        holder.setText(R.id.name_tv, item.getMaterialTypeName());

        holder.getView(R.id.detail_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.detail(item);
                }
            }
        });

        // The nested layout manager and adapter are rebuilt on every bind, so a recycled row lists
        // only the current group's getList.
        RecyclerView rv = holder.getView(R.id.item_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        OfferInfoItemAdapter adapter = new OfferInfoItemAdapter();
        rv.setAdapter(adapter);
        adapter.setDataFirst(item.getList());
        adapter.setListener(new OfferInfoItemAdapter.listener() {
            @Override
            public void apply(OfferInfoEntity.MillListBean.ListBean item) {
                if (mListener != null) {
                    mListener.apply(item);
                }
            }

            // Nested detail events are dropped here; only apply is forwarded.
            @Override
            public void detail(OfferInfoEntity.MillListBean.ListBean item) {

            }
        });
        bindItemClick(holder, R.id.base_22, item);
    }

    /**
     * Null until setListener is called; both the detail handler and the bridge read it at click
     * time.
     */
    listener mListener;

    public void setListener(listener listener) {
        mListener = listener;
    }

    public interface listener {
        void detail(OfferInfoEntity.MillListBean item);

        void apply(OfferInfoEntity.MillListBean.ListBean item);
    }
}
