package com.galritor.guofusupplier.widgets;

import android.view.View;

class FastOneSupplierOptionDialog$1 implements View.OnClickListener {
    final FastOneSupplierOptionDialog dialog;

    FastOneSupplierOptionDialog$1(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
        dialog = fastOneSupplierOptionDialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes without reporting a selection; the dismiss listener still runs.
        dialog.dialog.dismiss();
    }
}
