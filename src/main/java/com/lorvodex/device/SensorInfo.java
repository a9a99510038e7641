/*
 * Static helpers that read the latest accelerometer and gyroscope samples and the sensor list from
 * the SensorCollector singleton.
 */
package com.lorvodex.device;

import android.hardware.Sensor;

import com.lorvodex.sdk.sensor.data.AccelerometerData;
import com.lorvodex.sdk.sensor.data.GyroscopeData;

import java.util.List;

import app.annotation.Keep;
import app.device.fingerprint.SensorCollector;

/**
 * 传感器信息类
 */
@Keep
public final class SensorInfo {
    private SensorInfo() {
        throw new IllegalAccessError();
    }

    public static AccelerometerData accelerometerInfo() {
        return SensorCollector.getInstance().getLastAccelerometer();
    }

    /**
     * Joins sensor names with ';' in list order; sensors A and B give "A;B". An empty list gives
     * "", while a null list from the collector is passed on as null.
     */
    public static String getSensorList() {
        List<Sensor> sensors = SensorCollector.getInstance().getSensorList();
        if (sensors == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, s = sensors.size(); i < s; i++) {
            if (i != 0) {
                sb.append(";");
            }
            sb.append(sensors.get(i).getName());
        }
        return sb.toString();
    }

    public static GyroscopeData gyroscopeInfo() {
        return SensorCollector.getInstance().getLastGyroscope();
    }
}
