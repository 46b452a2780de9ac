package com.galritor.guofusupplier.widgets;

import android.view.View;

class FastDateDialog$2 implements View.OnClickListener {
    final FastDateDialog dialog;

    FastDateDialog$2(FastDateDialog fastDateDialog) {
        dialog = fastDateDialog;
    }

    @Override
    public void onClick(View v) {
        // Affirm is optional. It receives the picker's current date, then the dialog closes.
        if (dialog.mListener != null)
            dialog.mListener.affirm(dialog.mPickerView.getSelectedDate());
        dialog.dimiss();
    }
}
