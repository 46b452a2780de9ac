package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.ServiceActivityUtils;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;

/**
 * Handles taps on the empty and error layouts.
 */
class OrderFragment$2 implements OnStatusChildClickListener {
    final OrderFragment fragment;

    OrderFragment$2(OrderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onEmptyChildClick(View view) {
        // With no user and no login screen in front, a tap opens login. Otherwise it shows loading
        // and reloads with the current pageNo and filter.
        if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(fragment.getActivity().getApplication(), LoginActivity.class.getName())) {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            fragment.startNewActivity(LoginActivity.class);
        } else {
            fragment.showLoading();
            fragment.loadOrders();
        }
    }

    @Override
    public void onCustomerChildClick(View view) {
    }

    @Override
    public void onErrorChildClick(View view) {
        // Same rule as the tap on the empty layout, except that the retry starts again at page 1,
        // since the error layout has hidden the list.
        if (App.getCurrentUser() == null && !ServiceActivityUtils.isActivityForeground(fragment.getActivity().getApplication(), LoginActivity.class.getName())) {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            fragment.startNewActivity(LoginActivity.class);
        } else {
            fragment.showLoading();
            fragment.pageNo = 1;
            fragment.loadOrders();
        }
    }
}
