/*
 * Defines two int codes for the static sticker main type: NORMAL as 0, ALPHA as 1.
 */
package com.lorvodex.graphic;

public class XYStaticStickerMainType {
    public static final int XHS_STATIC_PICTURE_ANIMATION_MAIN_NORMAL = 0;
    public static final int XHS_STATIC_PICTURE_ANIMATION_MAIN_ALPHA = 1;

    public XYStaticStickerMainType() {
    }
}
