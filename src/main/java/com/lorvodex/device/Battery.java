package com.lorvodex.device;

import app.annotation.Keep;

@Keep
public class Battery {
    public long chargeCounter;
    //Charge counter (mAh Ah,uAh)
    public long chargeCurrentAverage;
    //Charge count current average (mA uA)
    public long chargeCurrentNow;
    //Charge count current now (mA uA)
    public long chargeCapacity;
    //Remain battery capacity (%)
    public int status;
    //Battery charge status (UNKNOWN/CHARGING/DISCHARGING/NOT_CHARGING/FULL) [API >= 26]
    public boolean isCharging;
    //Is battery charging [API >= 23]

    public Battery(long chargeCounter, long chargeCurrentAverage, long chargeCurrentNow, long chargeCapacity,
                   int status, boolean isCharging) {
        this.chargeCounter = chargeCounter;
        this.chargeCurrentAverage = chargeCurrentAverage;
        this.chargeCurrentNow = chargeCurrentNow;
        this.chargeCapacity = chargeCapacity;
        this.status = status;
        this.isCharging = isCharging;
    }
}
