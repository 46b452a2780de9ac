package com.galritor.guofusupplier.view.ui.order;

import android.os.Bundle;

import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.view.entity.event.AddressEvent;
import com.galritor.guofusupplier.view.entity.order.AddressEntity;
import com.galritor.guofusupplier.view.entity.supply.AddressIdEvent;

import org.greenrobot.eventbus.EventBus;

class SelectCityActivity$1 implements FastBaseAdapter.onFastItemClickListener<AddressEntity> {
  final SelectCityActivity activity;

  SelectCityActivity$1(SelectCityActivity activity) {
      this.activity = activity;
    }

  @Override
public void onItemClick(AddressEntity entity) {
      // Types 1, 2, 4 and 5 also need an area. Every other type, including the default 0, ends the
      // selection at the city.
      switch (activity.type) {
          case 1:
          case 2:
          case 4:
          case 5:
              // these types continue to the area selection
              Bundle bundle = new Bundle();
              // The province and the chosen city are passed forward so the area step can echo them
              // back in its event.
              bundle.putInt("type", activity.type);
              bundle.putString("provinceId", activity.mProvinceId);
              bundle.putString("provinceName", activity.mProvinceName);
              bundle.putString("cityId", entity.getId());
              bundle.putString("cityName", entity.getName());
              activity.startNewActivity(SelectAreaActivity.class, bundle);
              break;
          default:
              // Two events are posted for other types: AddressEvent with names only, and
              // AddressIdEvent with ids and names.
              EventBus.getDefault().post(new AddressEvent(activity.type, entity.getName(), activity.mProvinceName));
              EventBus.getDefault().post(new AddressIdEvent(activity.type, entity.getId(), activity.mProvinceId, entity.getName(), activity.mProvinceName));
              // This closes the province step as well as this one, which ends the picker without
              // an area.
              AppManager.getAppManager().finishActivity(SelectProvinceActivity.class);
              activity.finish();
              break;
      }
  }
}
