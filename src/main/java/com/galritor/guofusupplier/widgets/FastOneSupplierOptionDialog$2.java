package com.galritor.guofusupplier.widgets;

import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;

class FastOneSupplierOptionDialog$2 implements FastBaseAdapter.onFastItemClickListener<SelectOneSupplierEntity> {
    final FastOneSupplierOptionDialog dialog;

    FastOneSupplierOptionDialog$2(FastOneSupplierOptionDialog fastOneSupplierOptionDialog) {
        dialog = fastOneSupplierOptionDialog;
    }

    @Override
    public void onItemClick(SelectOneSupplierEntity item) {
        // The adapter keeps the selection as a supplier id. Every row is redrawn so the previous
        // mark is cleared.
        dialog.adapter.setSelection(item.getSupplierId());
        dialog.adapter.notifyDataSetChanged();
    }
}
