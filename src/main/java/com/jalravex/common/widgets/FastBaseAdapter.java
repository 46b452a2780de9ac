/*
 * Extends BaseQuickAdapter with a row layout read from the subclass's @ContentView and a single
 * typed item listener, which subclasses attach to chosen views through bindItemClick. Replacing
 * the data always goes through setNewData.
 */
package com.jalravex.common.widgets;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.List;

/** The base of the app's adapters: the row layout from @ContentView, item clicks per view. */
public abstract class FastBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    protected onFastItemClickListener<T> mOnFastItemClickListener;

    public FastBaseAdapter() {
        // The super call must come first, so it gets 0 and null, and mLayoutResId is overwritten
        // once the annotation can be read; without the annotation the id stays 0.
        super(0, null);
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null) mLayoutResId = contentView.value();
    }

    public interface onFastItemClickListener<T> {
        void onItemClick(T item);
    }

    public void setOnFastItemClickListener(onFastItemClickListener<T> listener) {
        mOnFastItemClickListener = listener;
    }

    /** A tap on the row's view hands the item to the listener. */
    protected void bindItemClick(BaseViewHolder helper, int viewId, T item) {
        // The listener is read when clicked, so setting it after rows are bound still takes
        // effect.
        helper.getView(viewId).setOnClickListener(v -> {
            if (mOnFastItemClickListener != null) mOnFastItemClickListener.onItemClick(item);
        });
    }

    /**
     * Goes through setNewData, so the list passed in becomes the adapter's data.
     */
    public void setDataFirst(List<T> data) {
        setNewData(data);
    }

    /**
     * Replaces the data with a new empty list through setNewData.
     */
    public void clearData() {
        setNewData(new ArrayList<T>());
    }
}
