/*
 * Stand-in for the Tencent location SDK's manager (com.tencent.map.geolocation), which no package
 * registry serves and whose positioning service cannot be reached here. It hands the request on to
 * the platform's LocationManager: updates come from the enabled gps, network or passive provider,
 * and a status update names each provider as it turns on or off.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    /** requestLocationUpdates' answer when no provider is enabled or the app may not locate. */
    public static final int ERROR_NO_PROVIDER = 1;

    private static TencentLocationManager instance;

    private final LocationManager locationManager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * 0 once the listener is registered, else ERROR_NO_PROVIDER. A listener already registered is
     * registered again with the new request.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        if (locationManager == null || listener == null) {
            return ERROR_NO_PROVIDER;
        }
        String provider = null;
        for (String name : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            if (locationManager.getAllProviders().contains(name) && locationManager.isProviderEnabled(name)) {
                provider = name;
                break;
            }
        }
        if (provider == null) {
            return ERROR_NO_PROVIDER;
        }
        removeUpdates(listener);
        LocationListener platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(new PlatformLocation(location), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
                listener.onStatusUpdate(name, status, null);
            }

            @Override
            public void onProviderEnabled(String name) {
                listener.onStatusUpdate(name, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String name) {
                listener.onStatusUpdate(name, 0, "disabled");
            }
        };
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, platformListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            return ERROR_NO_PROVIDER;
        }
        synchronized (listeners) {
            listeners.put(listener, platformListener);
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener platformListener;
        synchronized (listeners) {
            platformListener = listeners.remove(listener);
        }
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
    }

    /** A platform fix as a TencentLocation; the platform gives no address. */
    private static final class PlatformLocation implements TencentLocation {
        private final Location location;

        PlatformLocation(Location location) {
            this.location = location;
        }

        @Override public double getLatitude() { return location.getLatitude(); }
        @Override public double getLongitude() { return location.getLongitude(); }
        @Override public double getAltitude() { return location.getAltitude(); }
        @Override public float getSpeed() { return location.getSpeed(); }
        @Override public float getAccuracy() { return location.getAccuracy(); }
        @Override public String getNation() { return ""; }
        @Override public String getProvince() { return ""; }
        @Override public String getCity() { return ""; }
        @Override public String getCityCode() { return ""; }
        @Override public String getDistrict() { return ""; }
        @Override public String getTown() { return ""; }
        @Override public String getVillage() { return ""; }
        @Override public String getStreet() { return ""; }
        @Override public String getStreetNo() { return ""; }
    }
}
