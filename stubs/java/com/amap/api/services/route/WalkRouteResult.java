// Stand-in for the AMap search WalkRouteResult: named by OnRouteSearchListener; no walk route is ever searched.
package com.amap.api.services.route;

public class WalkRouteResult {
}
