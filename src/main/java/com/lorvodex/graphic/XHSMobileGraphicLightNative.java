/*
 * Declares the JNI entry points of a light filter engine, all implemented in
 * xhsgraphicemobile_jni, which the static block loads when the class initialises. Engine creation
 * and destruction are separate calls from the per-buffer filter methods, and each method returns
 * an int status.
 */
package com.lorvodex.graphic;

public class XHSMobileGraphicLightNative {

    /**
     * Private and never written by Java code, so it stays 0 unless native code sets it through
     * JNI.
     */
    private long nativeHandle = 0;

    public native int xyGraphicLightSetFilterPath(String path);

    public native int xyGraphicLightFilter(byte[] src_buffer, int buffer_height, int buffer_width,
                                           int pixel_format, int stride, byte[]dst_buffer, float opacity ,float intensity,
                                           float color_gain_r, float color_gain_g, int angle, int transform_flag);

    public native int xhscreatelightEngine(int engine_type);

    public native int destroyXhsLightEngine();

    public native int xhsSetLightConsumSpecialFilterData(int consum_effect_engine_type, int width, byte[][] raw_data,
                                                         int [] row_size, int[] col_size,
                                                         XYSpecialFilterParams[] layer_param, int layer_num);

    public native int xhslightspecialfilter(byte[] src_buffer, int buffer_height, int buffer_width, int pixel_format,
                                            int stride, byte[] dst_buffer, float i_strength, float cameraPos,
                                            float rotAngle, float xShift, int width, int height);

    static {
        // Runs once at class initialisation, before any native method here can be called; if the
        // library cannot be found, initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("xhsgraphicemobile_jni");
    }

}
