/*
 * Two codes; XYBeautyEG starts with 0 as its content type before its constructor overwrites it.
 */
package com.lorvodex.graphic;

public class XHSSpecialType {
    public static final int XHS_SPE_EFFECT_INTERNAL = 0;    //内置特效
    public static final int XHS_SPE_EFFECT_EXTERNAL = 1;    //外置特效
}
