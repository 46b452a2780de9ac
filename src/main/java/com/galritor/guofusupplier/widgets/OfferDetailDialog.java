/*
 * Shows a text passed in through setDetail in a scrollable text view, with one button that closes
 * the dialog.
 */
package com.galritor.guofusupplier.widgets;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.BaseDialog;
import com.galritor.guofusupplier.R;

/**
 * 料型说明
 */
@ContentView(R.layout.dialog_offer_detail)
public class OfferDetailDialog extends BaseDialog {
    private String mDetail;

    public OfferDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The width is set to 80% of the display width.
        getWindow().getAttributes().width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        TextView detailTv = findViewById(R.id.detail_tv);
        // ScrollingMovementMethod lets a long text scroll inside the view itself.
        detailTv.setMovementMethod(new ScrollingMovementMethod());
        // The text is copied into the view only here, so a later setDetail call does not change
        // what is already shown.
        detailTv.setText(mDetail);
        findViewById(R.id.ok_tv).setOnClickListener(v -> dismiss());
    }

    public OfferDetailDialog setDetail(String detail) {
        mDetail = detail;
        return this;
    }
}
