package com.galritor.guofusupplier.view.ui.mine;

import com.jalravex.common.common.springview.widget.SpringView;

/**
 * Pull-down triggers a full reload of the card list.
 */
class MyBankCardActivity$1 implements SpringView.OnFreshListener {
  MyBankCardActivity$1(MyBankCardActivity activity) {
    this.activity = activity;
  }

  final MyBankCardActivity activity;

  @Override
  public void onRefresh() {
    activity.loadBankCards();
  }

  /**
   * Never called, since the footer is disabled.
   */
  @Override
  public void onLoadMore() {
  }
}
