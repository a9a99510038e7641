/*
 * Integer codes 0 to 4 for effect kinds; as inlined constants, a changed value reaches callers
 * only after they are recompiled.
 */
package com.lorvodex.graphic;

public class XHSSTEffectType {
    public static final int XHS_ST_EFFECT_DETECT = 0;   //检测
    public static final int XHS_ST_EFFECT_BEAUTY = 1;   //美化
    public static final int XHS_ST_EFFECT_STICKER = 2;  //贴纸
    public static final int XHS_ST_EFFECT_FILTER = 3;   //滤镜
    public static final int XHS_ST_EFFECT_MAKEUP = 4;   //美妆

}
