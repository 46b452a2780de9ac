// Stand-in for the AMap BitmapDescriptor: the image of a marker or a line texture, which
// the plain map view does not draw.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
