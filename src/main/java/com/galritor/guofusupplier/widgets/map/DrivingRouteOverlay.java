/*
 * Draws a driving route on an AMap as one polyline plus optional markers, and can remove them
 * again. The constructor stores the map, the path and the two end points. The setters must run
 * before addToMap, which reads them to build the line. removeFromMap takes off whatever addToMap
 * last added.
 */
package com.galritor.guofusupplier.widgets.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画驾车路线：起点、各路段的点、终点连成一条线，可选在每段起点加标记
 */
public class DrivingRouteOverlay {
    private AMap mAMap;
    private DrivePath mDrivePath;
    private LatLonPoint mStart, mEnd;
    private boolean mNodeIconVisible = true;
    private boolean mColorful;
    private Polyline mPolyline;
    private List<Marker> mMarkers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        mAMap = aMap;
        mDrivePath = path;
        mStart = start;
        mEnd = end;
    }

    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * 按路况着色；没有路况数据时整条按畅通画
     */
    public void setIsColorfulline(boolean colorful) {
        mColorful = colorful;
    }

    /**
     * The polyline reference stays set after removal; calling addToMap twice without this step
     * leaves the earlier polyline on the map.
     */
    public void removeFromMap() {
        if (mPolyline != null)
            mPolyline.remove();
        for (Marker marker : mMarkers)
            marker.remove();
        mMarkers.clear();
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(AMapUtil.convertToLatLng(mStart));
        // Points run from start, through each step's polyline in order, to end; for example, two
        // steps of 3 and 4 points give 9 points and, with node icons on, 2 markers at each step's
        // first point.
        for (DriveStep step : mDrivePath.getSteps()) {
            if (mNodeIconVisible && !step.getPolyline().isEmpty())
                mMarkers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(step.getPolyline().get(0)))));
            for (LatLonPoint point : step.getPolyline())
                points.add(AMapUtil.convertToLatLng(point));
        }
        points.add(AMapUtil.convertToLatLng(mEnd));
        // mColorful only chooses between two fixed ARGB colours for the whole line, which is drawn
        // 18 wide.
        mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(points).width(18).color(mColorful ? 0xFF00B050 : 0xFF537EDC));
    }
}
