package com.galritor.guofusupplier.view.ui.mine;

import android.os.Bundle;

import com.galritor.guofusupplier.view.adapter.mine.MyBankCardAdapter;
import com.galritor.guofusupplier.view.entity.mine.MyBankCardEntity;
import com.galritor.guofusupplier.widgets.FastDialog;

/**
 * Routes each card's edit and delete actions from the adapter.
 */
class MyBankCardActivity$2 implements MyBankCardAdapter.listener {
  MyBankCardActivity$2(MyBankCardActivity activity) {
    this.activity = activity;
  }

  final MyBankCardActivity activity;

  @Override
  public void updateCard(MyBankCardEntity entity) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", 1);
    bundle.putInt("mId", entity.getId());
    // The card travels both as its id and as the whole entity, so the edit screen can prefill it.
    bundle.putParcelable("MyBankCardEntity", entity);
    activity.startNewActivity(AddBankCardActivity.class, bundle);
  }

  @Override
  public void deleteCard(MyBankCardEntity entity) {
    // Deletion waits for confirmation; closing the dialog any other way sends nothing.
    new FastDialog(activity).setListener(new MyBankCardActivity$2$1(this, entity))
        .setContent("您确定要删除此银行卡吗？").show();
  }
}
