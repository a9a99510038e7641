/*
 * Stand-in for the Tencent location SDK's listener (com.tencent.map.geolocation), which no package
 * registry serves.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** A fix, or an error: [error] is TencentLocation.ERROR_OK with a fix, else the reason's code. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /** The state of a location source (gps, wifi, cell) changed. */
    void onStatusUpdate(String name, int status, String desc);
}
