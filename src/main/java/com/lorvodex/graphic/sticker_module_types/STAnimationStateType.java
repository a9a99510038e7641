/*
 * Integer codes 1 to 5 for animation states: paused on first frame, playing, paused, paused on
 * last frame and invisible.
 */
package com.lorvodex.graphic.sticker_module_types;

public class STAnimationStateType
{
    public static final int ST_AS_PAUSED_FIRST_FRAME = 1;
    public static final int ST_AS_PLAYING = 2;
    public static final int ST_AS_PAUSED = 3;
    public static final int ST_AS_PAUSED_LAST_FRAME = 4;
    public static final int ST_AS_INVISIBLE = 5;
}
