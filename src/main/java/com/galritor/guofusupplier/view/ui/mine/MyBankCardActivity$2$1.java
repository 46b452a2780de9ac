package com.galritor.guofusupplier.view.ui.mine;

import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;
import com.galritor.guofusupplier.widgets.FastDialog;

/**
 * Holds the card chosen for deletion until the user confirms.
 */
class MyBankCardActivity$2$1 implements FastDialog.listener {
  MyBankCardActivity$2$1(MyBankCardActivity$2 parentListener, MyBankCardEntity entity) {
    this.parentListener = parentListener;
    this.entity = entity;
  }

  final MyBankCardActivity$2 parentListener;

  final MyBankCardEntity entity;

  /**
   * Runs only on confirm; the server reply is handled in the activity's onSuccess, which reloads
   * the list.
   */
  @Override
  public void affirm() {
    parentListener.activity.mPresenter.post(HttpUtils.params("id", entity.getId()), "personal/deleteBankCard");
  }
}
