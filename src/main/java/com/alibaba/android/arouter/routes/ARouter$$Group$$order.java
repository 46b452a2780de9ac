/*
 * Registers the "order" group's routes. ARouter calls loadInto with its route table the first time
 * it needs a path in this group, and each path becomes a RouteMeta that names its target activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galritor.guofusupplier.config.RouterConfig;
import com.galritor.guofusupplier.view.ui.supply.ChooseLogisticsCompanyActivity;
import com.galritor.guofusupplier.view.ui.supply.SelectDriverActivity;

import java.util.Map;

/**
 * The "order" route group of the @Route marks, as ARouter's compiler makes it.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries are activity routes in group "order". The map key and the RouteMeta path are
    // the same constant, so a lookup by path finds them.
    atlas.put(RouterConfig.ACTIVITY_ORDER_SELECT_DRIVER, RouteMeta.build(RouteType.ACTIVITY, SelectDriverActivity.class, RouterConfig.ACTIVITY_ORDER_SELECT_DRIVER, "order", null, -1, Integer.MIN_VALUE));
    atlas.put(RouterConfig.ACTIVITY_ORDER_SELECT_LOGISTICS_COMPANY, RouteMeta.build(RouteType.ACTIVITY, ChooseLogisticsCompanyActivity.class, RouterConfig.ACTIVITY_ORDER_SELECT_LOGISTICS_COMPANY, "order", null, -1, Integer.MIN_VALUE));
  }
}
