package com.galritor.guofusupplier.view.ui.offer;

import android.annotation.SuppressLint;

import com.luck.picture.lib.permissions.RxPermissions;
import com.galritor.guofusupplier.widgets.FastDialog;

/**
 * Confirm action of the call dialog. The permission request's result is not kept, hence the
 * CheckResult suppression.
 */
class OfferInfoActivity$2 implements FastDialog.listener {
    final OfferInfoActivity activity;

    OfferInfoActivity$2(OfferInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("CheckResult")
    public void affirm() {
        new RxPermissions(this.activity).request("android.permission.CALL_PHONE").subscribe(new OfferInfoActivity$2$1(this));
    }
}
