package com.galritor.guofusupplier.view.ui.order;

import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;

import org.greenrobot.eventbus.EventBus;

class SelectAreaActivity$1 implements FastBaseAdapter.onFastItemClickListener<AddressEntity> {
  final SelectAreaActivity activity;

  SelectAreaActivity$1(SelectAreaActivity activity) {
      this.activity = activity;
    }

  @Override
public void onItemClick(AddressEntity item) {
      // The province and city from the earlier steps are sent together with the chosen area, so a
      // single event carries the full selection.
      EventBus.getDefault().post(new AddressIdEvent(activity.type, activity.mCityId, activity.mProvinceId, activity.mCityName, activity.mProvinceName, item.getId(), item.getName()));
      // This closes the province step as well as this one. The city step closes itself when it
      // receives this event for types 1, 2, 4 and 5.
      AppManager.getAppManager().finishActivity(SelectProvinceActivity.class);
      activity.finish();
    }
}
