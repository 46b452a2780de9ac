package com.galritor.guofusupplier.view.ui.offer;

import android.os.Bundle;

import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.view.adapter.offer.OfferInfoAdapter;
import com.galritor.guofusupplier.view.entity.offer.OfferInfoEntity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.galritor.guofusupplier.view.ui.mine.RealNameAuthenticationChooseTypeActivity;
import com.galritor.guofusupplier.view.ui.supply.ApplySupplyActivity;
import com.galritor.guofusupplier.widgets.OfferDetailDialog;

/**
 * Adapter listener bound to the activity. detail shows the material description; apply checks
 * login and verification before opening the supply form.
 */
class OfferInfoActivity$1 implements OfferInfoAdapter.listener {
    final OfferInfoActivity activity;

    OfferInfoActivity$1(OfferInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void detail(OfferInfoEntity.MillListBean millListBean) {
        new OfferDetailDialog(this.activity).setDetail(millListBean.getMaterialTypeDescription()).show();
    }

    @Override
    public void apply(OfferInfoEntity.MillListBean.ListBean listBean) {
        if (this.activity.mInfoEntity != null && this.activity.mInfoEntity.getOfferDetailInfoDto() != null) {
            // Continues when a user exists or the login screen is already in front (then with no
            // user nothing happens). Otherwise the else branch reopens login.
            if (App.getCurrentUser() != null || ServiceActivityUtils.isActivityForeground(this.activity.getApplication(), LoginActivity.class.getName())) {
                if (App.getCurrentUser() == null) return;
                // Type 0 means unverified, which leads to real-name verification instead of the
                // form.
                if (App.getCurrentUser().getAttestationType1() == 0) {
                    this.activity.startNewActivity(RealNameAuthenticationChooseTypeActivity.class);
                    return;
                }

                try {
                    Bundle bundle = new Bundle();
                    // A null or non-numeric millId is caught below, and nothing opens.
                    bundle.putInt("MillId", Integer.parseInt(this.activity.millId));
                    bundle.putString("SteelMillName", this.activity.mInfoEntity.getOfferDetailInfoDto().getSteelMillName());
                    bundle.putString("materialType", listBean.getMaterialTypeName() + " " + listBean.getMaterialTypeModel() + "（" + listBean.getPrice() + "元/吨）");
                    bundle.putInt("materialId", listBean.getId());
                    bundle.putString("mSupplierNameId", this.activity.mInfoEntity.getOfferDetailInfoDto().getOneSupplierId());
                    bundle.putString("supplierName", this.activity.mInfoEntity.getOfferDetailInfoDto().getCompanyName());
                    this.activity.startNewActivity(ApplySupplyActivity.class, bundle);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            } else {
                // Any existing login screen is finished before a new one starts.
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                this.activity.startNewActivity(LoginActivity.class);
            }
        }
    }
}
