/*
 * Lists AddressEntity entries as province choices in a RecyclerView. The constructor hands the row
 * layout and the list to CommonAdapter, and convert writes each name into city_tv and forwards
 * taps on that text to the listener set by setOnFastItemClickListener. Only the text view is
 * clickable, not the whole row; with no listener set, a tap does nothing.
 */
package com.galritor.guofusupplier.view.adapter.order;

import android.content.Context;
import android.view.View;

import com.jalravex.common.widgets.recyclerview.CommonAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<AddressEntity> {
    public onFastItemClickListener mOnFastItemClickListener;

    public ProvinceAdapter(Context context, List<AddressEntity> list) {
        super(context, R.layout.order_select_province_item, list);

    }

    @Override
    public void convert(ViewHolder helper, AddressEntity item) {
        helper.setText(R.id.city_tv,item.getName());
        // The listener field is read when the tap happens, so one set after binding still receives
        // taps.
        helper.getView(R.id.city_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }


    public interface onFastItemClickListener {
        void onItemClick(AddressEntity entity);
    }

    public void setOnFastItemClickListener(onFastItemClickListener onItemClickListener) {
        this.mOnFastItemClickListener = onItemClickListener;
    }
}
