// Stand-in for the AMap Marker: a marker recorded on an AMap.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void showInfoWindow() {
        map.setInfoWindowShown(this, true);
    }

    public void hideInfoWindow() {
        map.setInfoWindowShown(this, false);
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
