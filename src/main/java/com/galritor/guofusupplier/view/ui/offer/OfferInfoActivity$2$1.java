package com.galritor.guofusupplier.view.ui.offer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.functions.Consumer;

/**
 * Receives the CALL_PHONE result. true calls the header phone number directly; false only shows a
 * toast.
 */
class OfferInfoActivity$2$1 implements Consumer<Boolean> {
    final OfferInfoActivity$2 dialogListener;

    OfferInfoActivity$2$1(OfferInfoActivity$2 dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void accept(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            this.dialogListener.activity.showToast("App未获取打电话权限，请进入设置开通相应权限");
        } else {
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + this.dialogListener.activity.mInfoEntity.getOfferDetailInfoDto().getPhone()));
            this.dialogListener.activity.startActivity(intent);
        }
    }
}
