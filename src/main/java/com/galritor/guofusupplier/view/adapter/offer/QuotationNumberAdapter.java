/*
 * Shows one ranking card per mill, where each outer row holds its own vertical RecyclerView filled
 * with that mill's price list through a new QuotationNumberItemAdapter. The inner list takes the
 * row's touches. A touch listener therefore re-fires a tap on it as a click on the outer row's
 * base_ll, and that click is bound to the mill item through bindItemClick.
 */
package com.galritor.guofusupplier.view.adapter.offer;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.home.HomeEntity;

/**
 * 报价排名
 */
@ContentView(R.layout.offer_quotation_number_item)
public class QuotationNumberAdapter extends FastBaseAdapter {

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMill(helper,(HomeEntity.MillListBean)item);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void bindMill(BaseViewHolder helper,HomeEntity.MillListBean item){
        RecyclerView listRV = helper.getView(R.id.item_rv);
        // A new layout manager and adapter are created on every bind, so a recycled row shows only
        // the current mill's list.
        listRV.setLayoutManager(new LinearLayoutManager(mContext));
        QuotationNumberItemAdapter adapter = new QuotationNumberItemAdapter();
        listRV.setAdapter(adapter);

        adapter.setDataFirst(item.getList());

        // forward taps on the inner list to the outer item's click; a lift that ends a drag or
        // fling (the list is not idle) is no tap
        listRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP && listRV.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                    helper.getView(R.id.base_ll).performClick();
                }
                // Returning false leaves the event to the inner list, so it can still scroll.
                return false;
            }
        });

        bindItemClick(helper,R.id.base_ll,item);
    }

}
