/*
 * Stand-in for the Tencent location SDK's coordinate helper (com.tencent.map.geolocation), which no
 * package registry serves. wgs84ToGcj02 moves a GPS (WGS-84) position to the GCJ-02 system the
 * maps of the checked area use, with the app's own conversion (CoordTransformKt.transformCoords).
 */
package com.tencent.map.geolocation;

import app.capa.videoedit.editor.CoordTransformKt;

public final class TencentLocationUtils {

    private TencentLocationUtils() {
    }

    /** latLng and out are [latitude, longitude]. */
    public static void wgs84ToGcj02(double[] latLng, double[] out) {
        double[] moved = CoordTransformKt.transformCoords(latLng[0], latLng[1]);
        out[0] = moved[0];
        out[1] = moved[1];
    }
}
