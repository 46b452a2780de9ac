// Stand-in for the AMap search RideRouteResult: named by OnRouteSearchListener; no ride route is ever searched.
package com.amap.api.services.route;

public class RideRouteResult {
}
