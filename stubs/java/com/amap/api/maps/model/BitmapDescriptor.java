// Stand-in for the AMap BitmapDescriptor: names the image of a marker or a line texture.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;
    private final String assetName;

    BitmapDescriptor(int resourceId, String assetName) {
        this.resourceId = resourceId;
        this.assetName = assetName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getAssetName() {
        return assetName;
    }
}
