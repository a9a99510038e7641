/*
 * Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation), which no
 * package registry serves: one location fix. The stand-in's fixes come from the platform's
 * LocationManager, so the address fields, which the SDK fills from its own geocoding, are empty.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    double getAltitude();

    float getSpeed();

    float getAccuracy();

    String getNation();

    String getProvince();

    String getCity();

    String getCityCode();

    String getDistrict();

    String getTown();

    String getVillage();

    String getStreet();

    String getStreetNo();
}
