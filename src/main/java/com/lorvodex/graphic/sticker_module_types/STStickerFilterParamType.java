/*
 * Holds parameter id 500, a sticker filter's float strength.
 */
package com.lorvodex.graphic.sticker_module_types;

public class STStickerFilterParamType
{
    /**
     * Filter Strength,return float
     */
    public static final int ST_STICKER_PARAM_FILTER_FLOAT_STRENGTH = 500;
}
