/*
 * Integer codes 0 to 5 for effect feature categories; as plain ints, nothing stops a caller
 * passing a value outside this range.
 */
package com.lorvodex.graphic;

public class XHSFeatureType {
    public static final int XHS_FEATURES_BEAUTY = 0;    //衍生，美化（磨皮、美白、瘦脸、大眼等等）
    public static final int XHS_FEATURES_FILTER = 1;        //滤镜
    public static final int XHS_FEATURES_COLORFUL = 2;      //调色
    public static final int XHS_FEATURES_STICKER = 3;       //贴纸
    public static final int XHS_FEATURES_ATTRIBUTES = 4;    //衍生，属性
    public static final int XHS_FEATURES_TRACK = 5;         //衍生，只是检测
}
