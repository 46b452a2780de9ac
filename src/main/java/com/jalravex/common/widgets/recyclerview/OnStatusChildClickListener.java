/*
 * StatusLayoutManager calls the first two when its empty or its error layout is tapped.
 */
package com.jalravex.common.widgets.recyclerview;

import android.view.View;

/** Taps on the status layouts: retry from the empty or the error layout. */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
