package com.galritor.guofusupplier.view.ui.offer;

import com.galritor.guofusupplier.view.entity.supply.SelectOneSupplierEntity;
import com.galritor.guofusupplier.widgets.FastOptionDialog;

/**
 * Handles a confirmed supplier choice.
 */
class OfferInfoActivity$3 implements FastOptionDialog.listener<SelectOneSupplierEntity> {
    final OfferInfoActivity activity;

    OfferInfoActivity$3(OfferInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void affirm(SelectOneSupplierEntity selectOneSupplierEntity, int position) {
        // The row is saved so the dialog reopens on it, the id is stored as text, then the offer
        // reloads for that supplier.
        this.activity.mSupplierNameIndex = position;
        this.activity.supplierId = selectOneSupplierEntity.getSupplierId() + "";
        this.activity.queryInfo();
    }
}
