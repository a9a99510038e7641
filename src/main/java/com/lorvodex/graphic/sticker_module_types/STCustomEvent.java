/*
 * Five custom event codes, each a distinct single bit from 1 to 16, so several can be OR-ed into
 * one mask without overlapping.
 */
package com.lorvodex.graphic.sticker_module_types;

public class STCustomEvent
{
    public static final int ST_CUSTOM_EVENT_1 = 1;
    public static final int ST_CUSTOM_EVENT_2 = 2;
    public static final int ST_CUSTOM_EVENT_3 = 4;
    public static final int ST_CUSTOM_EVENT_4 = 8;
    public static final int ST_CUSTOM_EVENT_5 = 16;
}
