/*
 * Defines three int codes for the transform crop main type: NORMAL 0, CROP 1, FIT 2.
 */
package com.lorvodex.graphic;

public class XYTransformCropMainType {
    public static final int XHS_TRANSFORM_CROP_MAIN_NORMAL = 0;
    public static final int XHS_TRANSFORM_CROP_MAIN_CROP = 1;
    public static final int XHS_TRANSFORM_CROP_MAIN_FIT = 2;

    public XYTransformCropMainType() {
    }
}
