// Stand-in for the AMap MarkerOptions: a marker's title and whether it has an info window; the
// plain map view draws no marker, so its place and looks are only accepted.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private String title;
    private boolean infoWindowEnable = true;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }
}
