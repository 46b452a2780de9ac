package com.galritor.guofusupplier.widgets;

import android.content.DialogInterface;

class FastDateDialog$3 implements DialogInterface.OnDismissListener {
    final FastDateDialog dialog;

    FastDateDialog$3(FastDateDialog fastDateDialog) {
        dialog = fastDateDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
        // The listener is looked up at dismiss time, so it may be set after builder().
        if (dialog.mDismissListener != null)
            dialog.mDismissListener.onDismiss(dialog1);
    }
}
