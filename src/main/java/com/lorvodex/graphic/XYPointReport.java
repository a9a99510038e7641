/*
 * Reports two kinds of timing figures through ApmPools. Each method passes DeviceInfoUtils.execute
 * a lambda that builds an event, fills it through a builder hook and calls track. The two methods
 * differ only in event name, builder hook and point id, 463 versus 464; both set sample rate 1.0
 * and copy inType, state and usedTime unchanged.
 */
package com.lorvodex.graphic;

import apm.event.ApmPools;
import lib.core.apm.utils.DeviceInfoUtils;

public class XYPointReport {
    private static String TAG = "XYPointReport";

    /**
     * The parameters are final so the lambdas can capture them; if execute runs the lambda later,
     * the values sent are still those given at call time.
     */
    public static void uploadAIReport (final String inType, final String state, final double usedTime){
        long currentTime = System.currentTimeMillis();

        DeviceInfoUtils.execute(()-> ApmPools.createBuilder().withEventName("pipeline_ai_detect_time_event")
                .withAiDetectTimeEvent(builder -> {
                    builder.setPointId(463);
                    builder.setSampleRate(1.0f);
                    builder.setInType(inType);
                    builder.setState(state);
                    builder.setUsedTime(usedTime);
                    return null;
                })
                .track());
    }

    public static void uploadProcessReport (final String inType, final String state, final double usedTime){
        long currentTime = System.currentTimeMillis();

        DeviceInfoUtils.execute(()-> ApmPools.createBuilder().withEventName("process_graphic_time_event")
                .withProcessGraphicTimeEvent(builder -> {
                    builder.setPointId(464);
                    builder.setSampleRate(1.0f);
                    builder.setInType(inType);
                    builder.setState(state);
                    builder.setUsedTime(usedTime);
                    return null;
                })
                .track());
    }
}
