// Stand-in for the AMap BitmapDescriptorFactory.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    /**
     * The resource id is never read and no image is loaded, unlike AMap, which decodes the
     * resource into a bitmap for the marker or line.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor();
    }
}
