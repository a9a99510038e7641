package com.lorvodex.graphic.sticker_module_types;

/**
 * Edge parameter ids sit in the 800 range, apart from the other sticker parameter groups.
 */
public class STStickerBackgroungEdgeParamType
{
    /**
     * Background edge width , return uint . Unit is set in attribute
     */
    public static final int ST_STICKER_PARAM_BACKGROUND_EDGE_INT_WIDTH = 800;
    /**
     * Background edge colour, return UINT,example 0xff0066cc
     */
    public static final int ST_STICKER_PARAM_BACKGROUND_EDGE_UINT_COLOR = 801;
}
