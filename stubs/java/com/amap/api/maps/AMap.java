// Stand-in for the AMap map controller: records markers and polylines; shows the info
// window (from the InfoWindowAdapter) inside the MapView; clickMarker(m) is what a tap on a marker does.
package com.amap.api.maps;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;
    private Marker windowMarker;
    private View window;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Called by Marker.remove and Polyline.remove. */
    public void removeOverlay(Object overlay) {
        if (overlay == windowMarker) setInfoWindowShown(windowMarker, false);
        markers.remove(overlay);
        polylines.remove(overlay);
    }

    public void clear() {
        setInfoWindowShown(windowMarker, false);
        markers.clear();
        polylines.clear();
    }

    /** A plain view has no camera to move. */
    public void moveCamera(CameraUpdate update) {
    }

    public List<Marker> getMapScreenMarkers() {
        // Returns every marker added, whether it is on screen or not; the real AMap lists only the
        // markers inside the visible map area.
        return new ArrayList<>(markers);
    }

    /** The polylines drawn (the stand-in's record). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on the marker: the listener first, then (unless it consumed the tap) its info window. */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
    }

    /** Called by Marker: one info window at a time; hiding another marker's window does nothing. */
    public void setInfoWindowShown(final Marker marker, boolean shown) {
        if (!shown) {
            if (marker != null && marker == windowMarker) {
                mapView.removeView(window);
                window = null;
                windowMarker = null;
            }
            return;
        }
        setInfoWindowShown(windowMarker, false);
        if (infoWindowAdapter == null || !marker.getOptions().isInfoWindowEnable()) return;
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) view = infoWindowAdapter.getInfoContents(marker);
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        // The window is centred in the MapView; the real map places it above its marker's
        // position.
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        window = view;
        windowMarker = marker;
    }
}
