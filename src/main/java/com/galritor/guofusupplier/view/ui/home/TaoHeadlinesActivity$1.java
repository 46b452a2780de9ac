package com.galritor.guofusupplier.view.ui.home;

import android.os.Bundle;

import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.view.entity.home.TaoHeadlinesEntity;

/**
 * Passes the row's id and title under the keys "id" and "title". These must match the keys
 * TaoHeadlinesDetailActivity reads.
 */
class TaoHeadlinesActivity$1 implements FastBaseAdapter.onFastItemClickListener<TaoHeadlinesEntity> {
  final TaoHeadlinesActivity activity;

  TaoHeadlinesActivity$1(TaoHeadlinesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(TaoHeadlinesEntity model) {
    Bundle bundle = new Bundle();
    bundle.putInt("id", model.getId());
    bundle.putString("title", model.getTitle());
    activity.startNewActivity(TaoHeadlinesDetailActivity.class, bundle);
  }
}
