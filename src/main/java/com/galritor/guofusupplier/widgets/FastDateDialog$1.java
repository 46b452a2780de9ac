package com.galritor.guofusupplier.widgets;

import android.view.View;

class FastDateDialog$1 implements View.OnClickListener {
    final FastDateDialog dialog;

    FastDateDialog$1(FastDateDialog fastDateDialog) {
        dialog = fastDateDialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the dialog without calling affirm; the dismiss listener still runs.
        dialog.dialog.dismiss();
    }
}
