// Stand-in for the AMap MapView (a native map renderer): a plain FrameLayout holding one AMap that
// records what is drawn; the info window of a marker is shown as a child view.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A flat colour fills the view where the AMap MapView renders map tiles.
        setBackgroundColor(0xFFE3EAD9);
    }

    /** The lifecycle calls have nothing to load or release in a plain view. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }
}
