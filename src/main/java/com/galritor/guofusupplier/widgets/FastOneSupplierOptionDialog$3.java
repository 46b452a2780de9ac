package com.galritor.guofusupplier.widgets;

import android.view.View;

import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;

import java.util.List;

class FastOneSupplierOptionDialog$3 implements View.OnClickListener {
    final FastOneSupplierOptionDialog dialog;

    FastOneSupplierOptionDialog$3(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
        dialog = fastOneSupplierOptionDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.mListener != null) {
            List<SelectOneSupplierEntity> data = dialog.adapter.getData();
            for (SelectOneSupplierEntity entity : data) {
                // Reports each entity whose supplier id equals the adapter's selection, with its row:
                // none if nothing matches, several if ids repeat.
                if (entity.getSupplierId().equals(dialog.adapter.getSelection())) {
                    dialog.mListener.affirm(entity, data.indexOf(entity));
                }
            }
        }
        // The dialog closes whether or not anything was reported.
        dialog.dimiss();
    }
}
