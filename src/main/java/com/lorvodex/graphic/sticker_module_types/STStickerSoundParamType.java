package com.lorvodex.graphic.sticker_module_types;

/**
 * Sound parameter ids use the 300 range; the name entry yields a string, while the loop entry
 * yields an int.
 */
public class STStickerSoundParamType
{
    /**
     *Sound source, return char array pointer , default  NULL.
     */
    public static final int ST_STICKER_PARAM_SOUND_STR_NAME = 300;
    /**
     *Sound play loop, return int.
     *0 :play once time
     * 1:play repeatly
     */
    public static final int ST_STICKER_PARAM_SOUND_INT_LOOP = 301;
}
