/*
 * Defines one int code, 0, for the static sticker secondary type.
 */
package com.lorvodex.graphic;

public class XYStaticStickerSecondaryType {
    public static final int XHS_STATIC_PICTURE_ANIMATION_SECONDARY_NORMAL = 0;

    public XYStaticStickerSecondaryType() {
    }
}
