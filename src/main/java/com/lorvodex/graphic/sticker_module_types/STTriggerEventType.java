/*
 * Trigger event kinds as the sequential codes 1, 2 and 3: animation, face gesture interaction and
 * custom.
 */
package com.lorvodex.graphic.sticker_module_types;

public class STTriggerEventType
{
    /**
     * animation
     */
    public static final int ST_EVENT_ANIMATION = 0x00000001;
    /**
     * Face gesture interaction
     */
    public static final int ST_EVENT_HUMAN_ACTION = 0x00000002;
    /**
     * Customer
     */
    public static final int ST_EVENT_CUSTOM = 0x00000003;

}
