package com.galritor.guofusupplier.widgets.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起点、途经点、终点连成的折线
 */
public class DrivingRouteOverlay {
    private AMap mAMap;
    private List<LatLng> mPoints = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        mAMap = aMap;
        mPoints.add(AMapUtil.convertToLatLng(start));
        if (throughPoints != null)
            for (LatLonPoint point : throughPoints)
                mPoints.add(AMapUtil.convertToLatLng(point));
        mPoints.add(AMapUtil.convertToLatLng(end));
    }

    public void setNodeIconVisibility(boolean visible) {
    }

    public void setIsColorfulline(boolean colorful) {
    }

    public void removeFromMap() {
    }

    public void addToMap() {
        mAMap.addPolyline(new PolylineOptions().addAll(mPoints).width(18));
    }
}
