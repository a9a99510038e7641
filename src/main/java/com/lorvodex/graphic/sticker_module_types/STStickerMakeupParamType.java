package com.lorvodex.graphic.sticker_module_types;

/**
 * Makeup parameter ids take 700 to 704, and each one is meant only for the makeup module type.
 */
public class STStickerMakeupParamType
{
    /**
     * making up strength scale, return float and default is 1.0f . (to make up a lighter make up) this property is only for makeup module type
     */
    public static final int ST_STICKER_PARAM_MAKEUP_FLOAT_SCALE = 700;
    /**
     *Make up recommended width size, return INT. this property is only for makeup module type
     */
    public static final int ST_STICKER_PARAM_MAKEUP_INT_WIDTH = 701;
    /**
     *Make up recommended height size, return INT. this property is only for makeup module type
     */
    public static final int ST_STICKER_PARAM_MAKEUjP_INT_HEIGHT = 702;
    /**
     *Make up canvas width, return INT. this property is only for makeup module type
     */
    public static final int ST_STICKER_PARAM_MAKEUP_INT_CANVAS_WIDTH = 703;
    /**
     *Make up canvas height, return INT. this property is only for makeup module type
     */
    public static final int ST_STICKER_PARAM_MAKEUP_INT_CANVAS_HEIGHT = 704;

}
