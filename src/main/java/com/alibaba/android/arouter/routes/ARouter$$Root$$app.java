/*
 * Maps each route group name to the class that loads it; the key "order" must match the first
 * segment of the RouterConfig paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root that ARouter's compiler makes from the app's @Route marks (no annotation processor
 * runs here); ARouter finds it by its package when it starts.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("order", ARouter$$Group$$order.class);
  }
}
