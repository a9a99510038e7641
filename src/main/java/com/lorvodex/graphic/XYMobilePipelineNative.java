/*
 * Declares the JNI methods of the effect pipeline, each called by exactly one XYBeautyEG method.
 * The only state is a nativeHandle field that Java never writes. There is no static initializer,
 * so these natives link only after a class such as XYBeautyEG has loaded xhsgraphicemobile_jni;
 * calling one earlier throws UnsatisfiedLinkError.
 */
package com.lorvodex.graphic;

import android.content.res.AssetManager;

public class XYMobilePipelineNative {
    /**
     * Private and never written by Java code, so it stays 0 unless native code sets it through
     * JNI.
     */
    private long nativeHandle = 0;

    //创建美化引擎
    public native int xyCreatePipeline(int consum_effect_engine_type, String asset_path, AssetManager asst, boolean useZeus);

    //销毁美化引擎
    public native int xyDestroyPipeline();

    public native int  xyResetPipelineOn();

    public native int  xyResetPipelineOff();

    public native int xyProcessBuffer(byte[] srcBuffer, int bufferHeight, int bufferWidth, int pixelFormat, int stride, int cameraPos, int rotAngle, boolean readable);

    public native int xyProcessTexture(int inoutTextureID, int bufferHeight, int bufferWidth, int rotateTransform);

    /**
     * XYBeautyEG passes its timeStamp into transform_flag and its pixel_ratio_flag into
     * pixelFormatFlag, by position.
     */
    public native int xyProcessTextureAndBuffer(byte[] srcBuffer, int bufferHeight, int bufferWidth, int pixelFormat, int stride, int inoutTextureID, int outputHeight, int transform_flag, int pixelFormatFlag, boolean readable);

    public native int xyGetFaceCount();

    public native String[] xyGetIntelligentColor(byte[] srcBuffer, int bufferHeight, int bufferWidth, int pixelFormat, int cameraPos, int rotAngle);

    /**
     * XYBeautyEG passes an image path, a colour flag and a screen ratio here, in that order.
     */
    public native String[] xyGetImageColor(String srcBuffer, int bufferHeight, int bufferWidth);

    public native void xyGetOriginalTexWithTransform(int texture_id, int width, int height, int transform_enum);

    public native void xyGetOriginalTexForImagePage(byte[] buffer, int bufferHeight, int bufferWidth, int pixelFormat);

    //设置某个特效的值
    public native int xySetFeatureValue(int feature_type, int material_index, float feature_value);

    public native int xySetFeaturePath(int feature_type, int material_index, String feature_path);

    public native int xySetFeatureType(int feature_type, int type);

    public native int xySetFeatureRotation(int feature_type, XYBeautyEG.XYFilterIntervalParam rotation_transform_params);

    //设置某个特效的旋转或缩放
    public native int xySetFeatureTransform(int feature_type, XYBeautyEG.XYTransformParam transform_params);

    public native int xySetFeatureCanvas(int feature_type, XYBeautyEG.XYCanvasParam canvas_params);

    //打开关闭某个特效
    public native int xyOpenFeature(int feature_type, boolean open_flag);

    //重置特效参数
    public native int xyResetParams();

    public native int xyGetCurrentPropStates(boolean[] flag);

    /**
     * Takes XYBeautyEG.XYFilterLayerParam, whose layerNames is a char array, whereas the XHS
     * special filter setters take XYSpecialFilterParams with a String.
     */
    public native int xySetFilterBuffer(int feature_type, int buffer_height, byte[][] raw_data, int[] row_size, int[] col_size,  XYBeautyEG.XYFilterLayerParam[] layer_param, int layer_num);

    public native void xySetStickerMode(int mode);

    public native int xySetZeusPrefabPath(String path, int[] size, float width_base, float height_base, boolean is_background);

    public native int xySetZeusPrefabProperty(int zeus_node_index, String zeus_node_type, String zeus_node_property);

    public native int xyApplyPipelineWithSubModel(String protogenesis, String pipeline_path);

    public native void xyAddStickerListener(XYBeautyEGPropsListener m_listener);

    public native int xyLoadBodyModeByPath(String dymResourcePath, boolean safeMode);

    public native int xyLoadBodyModeByPathAndFlag(String dymResourcePath, boolean safeMode, String pipelinePath);
}
