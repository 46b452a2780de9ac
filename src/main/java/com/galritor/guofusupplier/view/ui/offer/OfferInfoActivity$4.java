package com.galritor.guofusupplier.view.ui.offer;

import android.os.Bundle;

import com.jalravex.common.base.app.AppManager;
import com.galritor.guofusupplier.view.entity.event.SubscribeLogisticsEvent;
import com.galritor.guofusupplier.view.ui.MainActivity;
import com.galritor.guofusupplier.widgets.FastDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * "查看订单" action shown after a supply application succeeds.
 */
class OfferInfoActivity$4 implements FastDialog.listener {
    final OfferInfoActivity activity;

    OfferInfoActivity$4(OfferInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void affirm() {
        // Order matters: this screen finishes, MainActivity opens with position 2, the logistics
        // event is posted, then all AppManager activities close.
        this.activity.finish();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        this.activity.startNewActivity(MainActivity.class, bundle);
        EventBus.getDefault().post(new SubscribeLogisticsEvent());
        AppManager.getAppManager().finishAllActivity();
    }
}
