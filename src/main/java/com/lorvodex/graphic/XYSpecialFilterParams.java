/*
 * Element of the layer array for both special filter data natives; like XYFilterLayerParam, but
 * layerNames is a String.
 */
package com.lorvodex.graphic;

public class XYSpecialFilterParams {
    public int isSupportColorFrame;
    public int colorFrameLength;
    public int []colorFrameValue;
    public int layerEffectType;
    public String layerNames;
    public int width;
    public int height;
    public float strength;
}
