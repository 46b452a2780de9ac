/*
 * Route paths for ARouter. The first segment, "order", is the group name that the route tables
 * file these paths under.
 */
package com.galritor.guofusupplier.config;

/**
 * ARouter paths ("/group/name"); the targets carry them in @Route.
 */
public final class RouterConfig {
    public static final String ACTIVITY_ORDER_SELECT_DRIVER = "/order/selectDriver";
    public static final String ACTIVITY_ORDER_SELECT_LOGISTICS_COMPANY = "/order/selectLogisticsCompany";
}
