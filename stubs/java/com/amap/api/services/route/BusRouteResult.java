// Stand-in for the AMap search BusRouteResult: named by OnRouteSearchListener; no bus route is ever searched.
package com.amap.api.services.route;

public class BusRouteResult {
}
