// Stand-in for the AMap CameraUpdate: a camera move, which the plain map view ignores.
package com.amap.api.maps;

public final class CameraUpdate {
}
