/*
 * Caches findViewById results per id in a SparseArray, so binding a recycled row again skips the
 * lookup; getView casts to whatever type the caller assigns.
 */
package com.jalravex.common.widgets.recyclerview;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        // An id missing from the row caches null, so every later call repeats the lookup and still
        // returns null.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong type surfaces as ClassCastException at the caller's
        // assignment.
        return (V) view;
    }

    public ViewHolder setText(@IdRes int viewId, String text) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
