/*
 * Callback that reports an elapsed time together with a unit code, a type code and extra info.
 */
package com.lorvodex.shield.http;

public interface ShieldLogger {

    int S  = 1;
    int MS = 2;
    int VS = 3;

    int SIGN_COST_TIME = 1;

    void logCostTime(int unit, long costTime, int type, String extInfo);
}
