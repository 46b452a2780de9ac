package com.galritor.guofusupplier.widgets;

import android.content.DialogInterface;

class FastOneSupplierOptionDialog$4 implements DialogInterface.OnDismissListener {
    final FastOneSupplierOptionDialog dialog;

    FastOneSupplierOptionDialog$4(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
        dialog = fastOneSupplierOptionDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
        // The listener is read when the dismiss happens, so setDismissListener works before or
        // after builder().
        if (dialog.mDismissListener != null)
            dialog.mDismissListener.onDismiss(dialog1);
    }
}
