/*
 * Declares the JNI surface of a stream graphics engine: creation and teardown; beauty, filter,
 * sticker, colour, transform and special filter settings; and per-frame processing of byte buffers
 * or texture ids. All of it is implemented in xhsgraphicemobile_jni, which the static block loads
 * when the class initialises. The only Java code with a body is settest, which forwards a callback
 * to xhsGraphicSetGifCallback. Beside it sit the pixel format codes and the GIF progress callback
 * interface. Results come back as int status codes or as objects such as AIFaceInfo and
 * STMobile106.
 */
package com.lorvodex.graphic;

import android.content.res.AssetManager;

import com.lorvodex.graphic.model.AIFaceInfo;
import com.lorvodex.graphic.model.STMobile106;

public class XHSMobileStreamGraphicNative {

    /**
     * Discards the int status from xhsGraphicSetGifCallback; callers who need that status can call
     * the native method directly.
     */
    public void settest(GifEncodeStateCallback callback){
        xhsGraphicSetGifCallback(callback);
    }

    /**
     * Private and never written by Java code, so it stays 0 unless native code sets it through
     * JNI.
     */
    private long nativeHandle = 0;
    /**
     * If native code calls back into OnGifProgress, JNI finds the method by its exact name and
     * float-argument signature. Renaming it or changing the parameter would then break at run
     * time, not at compile time.
     */
    public interface GifEncodeStateCallback {
        void OnGifProgress(float progress);
    }

    /**
     * Codes for the pixel_format and in_pix_format arguments; their numbers and labels match
     * XYBeautyEG's XY_PIXEL_FMT constants one for one.
     */
    public static final int XHS_PIX_FMT_GRAY8 = 0;	//< 1个平面，	Y
    public static final int XHS_PIX_FMT_YUV420P = 1;	//< 3个平面，	Y U V
    /**
     * For a W×H frame in NV12 or NV21, the Y plane is W×H bytes followed by one interleaved chroma
     * plane of W×H/2. A tightly packed 640×480 frame therefore takes 307200 + 153600 = 460800
     * bytes.
     */
    public static final int XHS_PIX_FMT_NV12 = 2;		//< 2个平面，	Y UV
    public static final int XHS_PIX_FMT_NV21 = 3;		//< 2个平面，	Y VU
    /**
     * Four bytes per pixel, so a 720-pixel row needs a stride of at least 2880 bytes; RGBA8888 has
     * the same size and differs only in channel order.
     */
    public static final int XHS_PIX_FMT_BGRA8888 = 4;	//< 1个平面，	B G R A      word_B, word_G, word_R, word_A;
    /**
     * Three bytes per pixel, as for RGB888, so a 1080-pixel row is at least 3240 bytes.
     */
    public static final int XHS_PIX_FMT_BGR888 = 5;	//< 1个平面，	B G R        word_B, word_G, word_R;
    public static final int XHS_PIX_FMT_RGBA8888 = 6;	//< 1个平面，	R G B A      word_R, word_G, word_B, word_A;
    public static final int XHS_PIX_FMT_RGB888 = 7;		//< 1个平面，	R G B        word_R, word_G, word_B;

    public native long getStHumanFaceAntion();

    public native AIFaceInfo getFaceOutlineInfo();

    public native int setStBeautyParam(int feature_value_type, float feature_value);

    public native int getStEffectTexture(int type);

    public native int setSteffectParam(int effect_type, int feature_type, String resource_path, float feature_value);

    public native int setSteffectStrenth(int effect_type, int feature_type, float strength);

    public native int turnSteffectOn(int effect_type, int enable);

    public native int setMultiStickerPath(String resource_path);

    public native STMobile106 getStHumanInfo();

    public native int xhsprocessSensetimeWithTexture(int texture_id, int buffer_width, int buffer_height,
                                                     int out_texture_id, int rotation_angle, int flipScalar,
                                                     int camera_position);

    public native void setStHumanActionType(long action_type);

    public native int getStDetectFaceCount();

    public native int inferenceFaceOutline(byte[]origin_buffer, int height, int width, int in_pix_format, int stride, int transform_flag, int camera_cameraPos, int with_inference);

    public native int xhsprocessWithRotationAndCameraID(byte[] src_buffer, int buffer_height, int buffer_width, int pixel_format, int stride, int dst_buffer, int rotation_angle, int camera_position, int flip_scalar);

    /**
     * The creation variants differ in how assets reach the engine. They take a path plus
     * AssetManager, an extra effect path, two paths with no engine type, or a path array.
     */
    public native int xhscreateAndroid(int consum_effect_engine_type, String asset_path, AssetManager asst);

    public native int xhscreateAndroidExtra(int consum_effect_engine_type,String asset_path, String effect_path, AssetManager asst);

    public native int xhscreateAndroidWithSubModel(String effectAssetsPath, String pipelineAssetsPath);

    /**
     * num is passed separately from assets_path_list, and nothing in Java checks it against the
     * array length.
     */
    public native int xhscreateAndroidWithAllModel(int consum_effect_engine_type, String[] assets_path_list,int num);

    public native int destroyXhsGraphicEngine();

    public native int xhsprocessPictureRender(int buffer_height, int buffer_width, String rgba_img_buffer,
                                              int size_height, int size_width,
                                              float scale_type_x, float scale_type_y, int invert_y,
                                              float indent_x, float indent_y);

    public native int resetGLXhsGraphicEngineOff();

    public native int resetGLXhsGraphicEngineOn();

    public native int xhsprocessFaceDetet(byte[] src_buffer, int buffer_height, int buffer_width, int pixel_format, int stride, int transform_flag);

    public native int xhsGraphicGetOpenGLVersion();

    public native void xhsGraphicBeautyStrength(int feature_value_type, float feature_value);

    public native void xhsTurnBeautyEffectOn(int feature_value_type, boolean flag);

    public native void xhsGraphicLoadBodyModeByPath(String modelParsePath, boolean forceCall);

    public native void xhsSetBeautyResourcePath(String xhSdiDymResourcePath);

    public native void xhsGraphicLoadBodyModeByPathAndFlag(String dymResourcePath, boolean safeMode, String pipelinePath);

    public native int xhsGraphicGifProcess(String in_image_path, String in_other_image_path,
                                           String out_image_path, int out_image_width);

    public native int xhsGraphicSetGifCallback(GifEncodeStateCallback callback);

    /**
     * Texture methods disagree on argument order. This one and xhsMultiStickerProcessTexture take
     * width then height, while xhsColorful and xhsCropMirrorProcessTexture take height then width.
     * Swapped ints still compile, so match each signature exactly.
     */
    public native int xhsGraphicBeautyProcess(int texture_id, int buffer_width, int buffer_height, int in_out_texture_id);

    public native int setXhsCustomfilterParam(float strength);

    /**
     * Only the array is passed, with no separate length, unlike the special filter setter, which
     * takes layer_num.
     */
    public native int setXhsColorfulParam(int colorful_type, float[] colorful_param);

    /**
     * The sticker image arrives as bytes with height and width only, without the pixel format or
     * stride that the frame methods take.
     */
    public native int setXhsStaticSticker(byte[] src_buffer, int buffer_height, int buffer_width);

    public native int xhsStaticStickerProcessTexture(int texture_id, int bufer_width, int buffer_height, int out_texture_id);

    public native int xhsStaticStickerProcessTextureAnimation(int input_texture_id, int bufer_width, int buffer_height, int out_texture_id,
                                                              int gif_frame_index, int gif_frame_number, float input_fps);

    public native int xhsDetectBodyProcess(byte[] src_buffer, int buffer_height, int buffer_width, int pixel_format, int stride, int transform_flag);

    public native int xhsSTStickerTitleProcessTexture(int texture_id, int buffer_width, int buffer_height, int out_texture_id);

    public native int xhsColorful(int texture_id, int buffer_height, int buffer_width, int in_out_texture_id);

    public native int xhsMultiStickerProcessTexture(int texture_id, int buffer_width, int buffer_height, int in_out_texture_id, float frame_timestamp);

    public native int xhsRotationFlipProcessTexture(int texture_id, int buffer_width, int format, int out_texture_id, int transform_flag, int flip_x, int flip_y);

    /**
     * mirror_flip is a float and flip_position an int, whereas xhsRotationFlipProcessTexture takes
     * separate int flip_x and flip_y.
     */
    public native int xhsCropMirrorProcessTexture(int texture_id, int buffer_height, int buffer_width, int in_out_texture_id, int crop_width, int crop_height, float mirror_flip, int flip_position);

    public native int xyGraphicEffectSetPath(String path);

    public native int xyGraphicEffectProcess(int input_texture_id, int buffer_height, int buffer_width, int out_texture_id ,float threadShiftFps, float rotation ,float width, float height ,float x ,float y);

    public native int xyMultyFusionEffect(int input_texture_id, int buffer_height, int buffer_width, int out_texture_id, int order_index, int material_length);

    public native int xyGraphicFilterSetPath(String path);

    public native int xyGraphicFilterProcess(int input_texture_id, int buffer_height, int buffer_width, int out_texture_id,
                                             float rotation, float target_width, float target_height,
                                             float fade_in, float fade_out, float duration);

    public native int xhsTransformProcess(int texture_id, int buffer_width, int pixel_format,
                                          int out_texture_id, int transform_enum, int input_screen_ratio);

    public native int xhsTransformCropProcess(int input_texture_id,
                                              int buffer_height, int buffer_width,
                                              int out_texture_id, int outputBufferWidth,
                                              int cropModeWidth, int cropModeHeight);

    public native int xhsTransformCropProcess2(int texture_id, int buffer_height,
                                               int buffer_width, int out_texture_id,
                                               int output_window_width, int content_width,
                                               int content_height, float blur_radius);

    /**
     * Same parameter list as XHSMobileGraphicLightNative.xhsSetLightConsumSpecialFilterData.
     * layer_num travels separately from raw_data, row_size, col_size and layer_param, and no Java
     * code checks it against their lengths.
     */
    public native int xhsSetConsumSpecialFilterData(int consum_effect_engine_type,int width, byte[][] raw_data,
                                                    int [] row_size, int[] col_size,
                                                    XYSpecialFilterParams[] layer_param, int layer_num);

    public native int xhsConsumSpecialFilterProcess(int input_texture_id, int buffer_height, int buffer_width,
                                                    int out_texture_id,
                                                    float x, float y,float width,float height,
                                                     float layerCurrent,float layeralpha);

    public native int xhsSetDetectClipScale(float scale_x, float scale_y, boolean shouldReseted);


    static{
        // Runs at class initialisation; a repeated loadLibrary of the same name in the same class
        // loader is ignored, so the other native classes loading it too does no harm.
        System.loadLibrary("xhsgraphicemobile_jni");
    }
}
